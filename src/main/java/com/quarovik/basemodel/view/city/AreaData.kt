/*
 * Holds a province list in the same shape as AddressSelector.Root.
 */
package com.quarovik.basemodel.view.city

data class AreaData(
    val provinces: List<AddressSelector.Province>
)
