/*
 * Models a page response: a status and a result with six entry lists and a url, every field
 * nullable with empty defaults.
 */
package com.quarovik.aiya.bean

data class MyPageBean(
    val status: Int? = 0,
    val result: Result? = Result(),
) {
    data class Result(
        val one: List<One>? = listOf(),
        val two: List<One>? = listOf(),
        val three: List<One>? = listOf(),
        val four: List<One>? = listOf(),
        val five: List<One>? = listOf(),
        val six: List<One>? = listOf(),
        val url: String? = "",
    ) {
        /**
         * One entry type shared by all six lists of Result.
         */
        data class One(
            val id: String? = "",
            val name: String? = "",
            val type: String? = "",
            val thumb: String? = "",
            val link: String? = "",
        )
    }
}
