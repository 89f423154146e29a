package com.quarovik.aiya.bean

/**
 * Product details; the add-to-cart call returns the same shape and is read only for status.
 */
data class DetailsBean(
    val status: Int = 0,
    val result: Result? = Result()
) {
    data class Result(
        val goods: Goods? = Goods()
    ) {
        data class Goods(
            val id: String? = "",
            val title: String? = "",
            val subtitle: String? = "",
            val thumb: String? = "",
            val marketprice: String? = "",
            val productprice: String? = "",
            val total: String? = "",
            val sales: Int? = 0
        )
    }
}
