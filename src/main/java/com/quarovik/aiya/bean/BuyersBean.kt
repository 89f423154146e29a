/*
 * Holds a mutable list of entries, each pairing goods id, option id and total strings.
 */
package com.quarovik.aiya.bean

data class BuyersBean(
    var list: List<Item0> = emptyList()
) {
    data class Item0(
        var goodsid: String = "",
        var total: String = "",
        var optionid: String = ""
    )
}
