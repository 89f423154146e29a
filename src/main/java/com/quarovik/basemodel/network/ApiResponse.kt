/*
 * Moshi's generated adapter maps the JSON code, message and data fields. A response counts as
 * successful only when code equals 200, and data may still be null.
 */
package com.quarovik.basemodel.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 通用API响应封装
 */
@JsonClass(generateAdapter = true)
data class ApiResponse<T>(
    @Json(name = "code") val code: Int,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: T?
) {
    companion object {
        const val SUCCESS_CODE = 200
    }
    
    fun isSuccess(): Boolean = code == SUCCESS_CODE
}
