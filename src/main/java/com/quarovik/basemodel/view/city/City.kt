/*
 * Holds a city's id, name and its list of District entries.
 */
package com.quarovik.basemodel.view.city

import com.quarovik.basemodel.view.city.AddressSelector.District

data class City(
    val id: String,
    val name: String,
    val districts: List<District>
)
