/*
 * Holds a status code plus a nested Result that carries a delivery Address, price strings, a list
 * of Good lines and an item count. Every property is nullable and has a default, so
 * CaculateAppBean() builds a full tree of empty strings, zeros and an empty list rather than
 * nulls.
 */
package com.quarovik.aiya.bean

data class CaculateAppBean(
    val status: Int ?=0,
    val result: Result ?=Result()
) {
    /**
     * Prices are Strings, not numbers, so any arithmetic needs parsing first; goods may hold null
     * entries as well as be null itself.
     */
    data class Result(
        val address: Address ?=Address(),
        val freight: String ?="",
        val realprice: String ? = "",
        val goodsprice: String?="",
        val goods : List<Good ?> ?= emptyList(),
        val totalnum: Int ?=0,
        val url: String ?="",
    ){
        data class Good(
            val goodsid: String ?="",
            val title: String ?="",
            val total: String ?="",
            val marketprice: String ?="",
            val optionid: String ?="",
            val optiontitle: String ?="",
            val thumb: String ?=""
        )

        /**
         * orderid is the only var in the file, so it alone can be set after construction.
         */
        data class Address(
            val id: String ?="",
            val uniacid: String ?= "",
            val openid: String ?="",
            val realname: String ?="",
            val mobile: String ?="",
            val province: String?="",
            val city: String ?="",
            val area: String ?="",
            val address: String?="",
            val isdefault: String?="",
            val zipcode: String?="",
            val deleted: String?="",
            val street: String ?="",
            val datavalue: String ?="",
            val streetdatavalue: String ?="",
            val lng: String ?="",
            val lat: String?="",
            val uid: String?="",
            var orderid: String ?=""
        )
    }
}
