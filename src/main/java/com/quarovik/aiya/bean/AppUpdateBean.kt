/*
 * Models an update response: a nullable status and a result holding version, download links,
 * message and update log.
 */
package com.quarovik.aiya.bean

data class AppUpdateBean(
        val status: Int? = 0,
        val result: Result? = Result()
) {
    data class Result(
            val version: Int = 0,
            val download_url : String = "",
            val url: String? = "",
            val message: String? = "",
           val updateLog: String? = null
    )
}
