/*
 * Models each stage of a request as one of four cases: Success with data, Error with a code and
 * message, NetworkError wrapping a throwable, or the Loading singleton. The helper methods branch
 * on the subclass. isError covers both failure cases, and getErrorMessage returns "" for Success
 * and Loading.
 */
package com.quarovik.basemodel.network

/**
 * 网络请求结果封装
 */
sealed class ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>()
    /**
     * Because the type argument is Nothing and T is declared out, an Error can be assigned to an
     * ApiResult of any T.
     */
    data class Error(val code: Int, val message: String) : ApiResult<Nothing>()
    data class NetworkError(val exception: Throwable) : ApiResult<Nothing>()
    object Loading : ApiResult<Nothing>()
    
    /**
     * 判断是否成功
     */
    fun isSuccess(): Boolean = this is Success
    
    /**
     * 判断是否失败
     */
    fun isError(): Boolean = this is Error || this is NetworkError
    
    /**
     * 判断是否加载中
     */
    fun isLoading(): Boolean = this is Loading
    
    /**
     * 获取数据（成功时返回数据，失败时返回 null）
     */
    fun getOrNull(): T? = when (this) {
        is Success -> data
        else -> null
    }
    
    /**
     * 获取错误消息（失败时返回消息，成功时返回空字符串）
     */
    fun getErrorMessage(): String = when (this) {
        is Error -> message
        is NetworkError -> exception.message ?: "网络错误"
        else -> ""
    }
}
