/*
 * Holds a status code and one result with id, inside image and url.
 */
package com.quarovik.aiya.bean

data class StoreDetailsBean(
    val status: Int = 0,
    val result: Result = Result()
) {
    data class Result(
        val id: String = "",
        val inside_image: String = "",
        val url: String = ""
    )
}
