/*
 * Holds an address response made of a status code and a result with one address record and a url.
 * Every field is nullable and defaults to an empty value, so calling a constructor with no
 * arguments builds a full, empty object.
 */
package com.quarovik.aiya.bean

data class AddressBean(
    val status: Int? = 0,
    val result: Result? = Result()
) {
    data class Result(
        val info: Info? = Info(),
        val url: String? = ""
    ) {
        /**
         * Only realname, mobile, province, city, area and address are var, so only those six can
         * be changed on an existing Info.
         */
        data class Info(
            val id: String? = "",
            val uniacid: String? = "",
            val openid: String? = "",
            var realname: String? = "",
            var mobile: String? = "",
            var province: String? = "",
            var city: String? = "",
            var area: String? = "",
            var address: String? = "",
            val isdefault: String? = "",
            val zipcode: String? = "",
            val deleted: String? = "",
            val street: String? = "",
            val datavalue: String? = "",
            val streetdatavalue: String? = "",
            val lng: String? = "",
            val lat: String? = "",
            val uid: String? = ""
        )
    }
}
