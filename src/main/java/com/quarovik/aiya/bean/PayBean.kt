/*
 * Holds a payment response: a status and a result of nullable payinfo, orderid, url and message
 * fields.
 */
package com.quarovik.aiya.bean

data class PayBean(
    val status: Int? = 0,
    val result: Result? = Result(),
) {
    data class Result(
        val payinfo: String? = "",
        val orderid: String? = "",
        val url: String? = "",
        val message: String? = "",
    )
}
