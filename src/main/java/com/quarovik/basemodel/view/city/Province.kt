package com.quarovik.basemodel.view.city

/**
 * Groups a province's id and name with its list of City entries.
 */
data class Province(
    val id: String,
    val name: String,
    val cities: List<City>
)
