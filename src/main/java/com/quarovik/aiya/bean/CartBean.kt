/*
 * Holds a cart response as nested data classes: CartBean wraps a status code and a Result, whose
 * list carries one Item0 per entry. Every constructor parameter has a default, so each class can
 * be built with no arguments, and missing values become empty strings, zeros, false or an empty
 * list.
 */
package com.quarovik.aiya.bean

data class CartBean(
    val status: Int = 0,
    val result: Result = Result()
) {
    /**
     * total and totalprice are stored next to list rather than computed from it, so nothing here
     * keeps them in step with the items.
     */
    data class Result(
        val saleout_icon: String? = "",
        val ischeckall: Boolean = false,
        val list: List<Item0> = listOf(),
        val total: Int = 0,
        val totalprice: Double = 0.0,
        val url: String? = ""
    ) {
        /**
         * Most fields, including prices and stock, are nullable strings that callers must
         * null-check and parse before doing arithmetic; only marketprice and ggprice are Double.
         * isSelected is the only var, and because it is a constructor property, changing it
         * changes equals, hashCode and what copy produces.
         */
        data class Item0(
            val id: String? = "",
            val total: Int? = 0,
            val goodsid: String? = "",
            val status: String? = "",
            val stock: String? = "",
            val preselltimeend: String? = "",
            val gpprice: String? = "",
            val hasoption: String? = "",
            val optionstock: String? = "",
            val presellprice: String? = "",
            val ispresell: String? = "",
            val maxbuy: String? = "",
            val title: String? = "",
            val thumb: String? = "",
            val marketprice: Double = 0.0,
            val deleted: String? = "",
            val productprice: String? = "",
            val optiontitle: String? = "",
            val optionid: String? = "",
            val specs: String? = "",
            val minbuy: String? = "",
            val unit: String? = "",
            val merchid: String? = "",
            val checked: String? = "",
            val isdiscount_discounts: String? = "",
            val isdiscount: String? = "",
            val isdiscount_time: String? = "",
            val isnodiscount: String? = "",
            val discounts: String? = "",
            val merchsale: String? = "",
            val selected: String? = "",
            val type: String? = "",
            val intervalfloor: String? = "",
            val intervalprice: String? = "",
            val cart_number: String? = "",
            val ggprice: Double = 0.0,
            val discounttype: Int = 0,
            val totalmaxbuy: String? = "",
            var isSelected: Boolean = false
        )
    }
}
