/*
 * Models a paged mall goods list: a status code wraps a Result holding one page of items plus
 * total, page size and a url. Every property except isPrice is nullable and has a default, so each
 * level can be built with no arguments and starts as zero, an empty string or an empty list.
 */
package com.quarovik.aiya.bean

/**
 * 商城商品列表
 */
data class ShoppingCentreBean(
    val status: Int? = 0,
    val result: Result? = Result()
) {
    /**
     * The total is kept as text while pagesize is an Int, so any page count derived from the two
     * needs a conversion first.
     */
    data class Result(
        val list: List<Item0>? = listOf(),
        val total: String? = "",
        val pagesize: Int? = 0,
        val url: String? = ""
    ) {
        /**
         * Prices come in two forms: marketprice and productprice as strings, and minprice and
         * maxprice as Double defaulting to 0.0. isPrice is the only var, so it can be changed
         * after construction, and as a constructor property it takes part in equals, hashCode and
         * copy.
         */
        data class Item0(
            val id: String? = "",
            val title: String? = "",
            val subtitle: String? = "",
            val thumb: String? = "",
            val cates: List<String?>? = listOf(),
            val thumb_url: String? = "",//图片地址
            val marketprice: String? = "",
            val productprice: String? = "",
            val minprice: Double? = 0.0,
            val maxprice: Double? = 0.0,
            val isdiscount: String? = "",
            val isdiscount_time: String? = "",
            val isdiscount_discounts: String? = "",
            val sales: String? = "",
            val salesreal: String? = "",
            val total: String? = "",
            val description: String? = "",
            val bargain: String? = "",
            val type: String? = "",
            val ispresell: String? = "",
            val virtual: String? = "",
            val hasoption: String? = "",
            val video: String? = "",
            val hascommission: String? = "",
            val nocommission: String? = "",
            val commission: String? = "",
            val commission1_rate: String? = "",
            val commission1_pay: String? = "",
            val presellprice: String? = "",
            val buylevels: String? = "",
            val buygroups: String? = "",
            val levelbuy: String? = "",
            val groupbuy: String? = "",
            val seecommission: Int? = 0,
            val cansee: String? = "",
            val seetitle: String? = "",
            var isPrice:Boolean=true//价格默认显示
        )
    }
}
