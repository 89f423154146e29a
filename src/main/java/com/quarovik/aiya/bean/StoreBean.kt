/*
 * Holds a status code and a list of id and image entries.
 */
package com.quarovik.aiya.bean

data class StoreBean(
    val status: Int = 0,  // 状态码
    val result: List<Result> = listOf()  // 结果列表
) {
    data class Result(
        val id: String = "",
        val image: String = ""
    )
}
