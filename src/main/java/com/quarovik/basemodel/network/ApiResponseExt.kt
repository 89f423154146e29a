/*
 * Turns a suspend call that returns ApiResponse into a cold Flow of ApiResult. Collecting the flow
 * emits Loading, runs the call and then emits the converted response. If the call throws an
 * Exception, handleException maps it instead into an Error with a status code or into a
 * NetworkError. toApiResult treats a success code with null data as an Error.
 */
package com.quarovik.basemodel.network

import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * 扩展函数：将 ApiResponse 转换为 ApiResult
 */
fun <T> ApiResponse<T>.toApiResult(): ApiResult<T> {
    return if (this.isSuccess()) {
        // For example, code 200 with null data gives Error(200, "数据为空"), and code 500 with message
        // "busy" gives Error(500, "busy") whatever data holds.
        if (data != null) {
            ApiResult.Success(data)
        } else {
            ApiResult.Error(code, "数据为空")
        }
    } else {
        ApiResult.Error(code, message)
    }
}

/**
 * 安全调用API的通用方法（带 ApiResponse 包装）
 */
fun <T> safeApiCallWithApiResponse(
    apiCall: suspend () -> ApiResponse<T>
): Flow<ApiResult<T>> = flow {
    emit(ApiResult.Loading)
    // The flow is cold, so each new collector runs apiCall again; an exception thrown here arrives
    // after Loading has already been emitted.
    val response = apiCall()
    emit(response.toApiResult())
}.catch { e ->
    // Failures of the call become results; the collector's own failures and cancellation pass.
    emit(handleException(e as? Exception ?: throw e))
}

/**
 * 统一处理异常，支持 ErrorHandlingInterceptor 的异常类型
 */
private fun <T> handleException(e: Exception): ApiResult<T> {
    // Branches are tested from top to bottom. A non-null exception message replaces the default
    // text, and statuses without a fixed code use 0.
    return when (e) {
        // ErrorHandlingInterceptor 相关异常
        is ErrorHandlingInterceptor.UnauthorizedException -> {
            ApiResult.Error(401, e.message ?: "未授权，请登录")
        }
        is ErrorHandlingInterceptor.ForbiddenException -> {
            ApiResult.Error(403, e.message ?: "无权限访问")
        }
        is ErrorHandlingInterceptor.NotFoundException -> {
            ApiResult.Error(404, e.message ?: "请求的资源不存在")
        }
        is ErrorHandlingInterceptor.ServerErrorException -> {
            ApiResult.Error(500, e.message ?: "服务器错误")
        }
        is ErrorHandlingInterceptor.ServiceUnavailableException -> {
            ApiResult.Error(503, e.message ?: "服务不可用，请稍后再试")
        }
        is ErrorHandlingInterceptor.HttpException -> {
            ApiResult.Error(0, e.message ?: "HTTP错误")
        }
        is ErrorHandlingInterceptor.TimeoutException -> {
            ApiResult.Error(0, e.message ?: "请求超时，请检查网络连接")
        }
        is ErrorHandlingInterceptor.NoServerResponseException -> {
            ApiResult.Error(0, e.message ?: "无法连接到服务器，请稍后再试")
        }
        // NetworkConnectionInterceptor 相关异常
        is NetworkConnectionInterceptor.NoConnectivityException -> {
            ApiResult.Error(0, e.message ?: "网络连接不可用，请检查网络设置")
        }
        is IOException -> {
            // Any other exception, whether I/O or not, becomes a NetworkError that holds the
            // exception itself.
            ApiResult.NetworkError(e)
        }
        else -> {
            ApiResult.NetworkError(e)
        }
    }
}
