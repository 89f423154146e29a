/*
 * Status and result fields read back from any call's result.
 */
package com.quarovik.basemodel.network

data class DataBean(
    val status: Int=0,
    val result: Any =""
)
