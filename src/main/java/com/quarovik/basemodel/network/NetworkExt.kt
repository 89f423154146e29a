/*
 * Wraps API calls as cold Flows of ApiResult that emit Loading and then a success or an error.
 * safeApiCall runs a suspend call that returns the body, and posts a sticky event when the body's
 * status field equals 700. safeApiCallWithResponse takes a retrofit Response and builds the error
 * from its code and error body. Exceptions from either call, including those thrown by the
 * interceptors, go through handleException. handleResponse unwraps a Response or throws
 * IOException.
 */
package com.quarovik.basemodel.network

import com.google.gson.Gson
import com.quarovik.basemodel.utils.EventBusData
import com.quarovik.basemodel.utils.EventBusUtils

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import retrofit2.Response

fun <T> safeApiCall(apiCall: suspend () -> T): Flow<ApiResult<T>> = flow {
    emit(ApiResult.Loading)
    val result = apiCall()
    // The result is serialized and parsed again, so its status can be read whatever T is.
    // Fields other than status and result are ignored; a result that is no JSON object has no
    // status.
    val data = runCatching { Gson().fromJson(Gson().toJson(ApiResult.Success(result).data),DataBean::class.java) }.getOrNull()
    // For example, a result serialized as {"status":700,"result":...} posts the event and still
    // emits Success; a failed parse gives null, so no event is posted.
    if (data?.status == Integer.parseInt("700")){
        EventBusUtils.postSticky(EventBusData("700",null))
    }
    emit(ApiResult.Success(result))
}.catch { e ->
    // Failures of the call become results; the collector's own failures and cancellation pass.
    emit(handleException(e as? Exception ?: throw e))
}

/**
 * Each specific class is checked before the IOException branch; the named HTTP classes get their
 * status code, the others get 0, and a null message falls back to the fixed text.
 */
private fun <T> handleException(e: Exception): ApiResult<T> {
    return when (e) {
        is ErrorHandlingInterceptor.UnauthorizedException ->
            ApiResult.Error(401, e.message ?: "未授权，请登录")
        is ErrorHandlingInterceptor.ForbiddenException ->
            ApiResult.Error(403, e.message ?: "无权限访问")
        is ErrorHandlingInterceptor.NotFoundException ->
            ApiResult.Error(404, e.message ?: "请求的资源不存在")
        is ErrorHandlingInterceptor.ServerErrorException ->
            ApiResult.Error(500, e.message ?: "服务器错误")
        is ErrorHandlingInterceptor.ServiceUnavailableException ->
            ApiResult.Error(503, e.message ?: "服务不可用，请稍后再试")
        is ErrorHandlingInterceptor.HttpException ->
            ApiResult.Error(0, e.message ?: "HTTP错误")
        is ErrorHandlingInterceptor.TimeoutException ->
            ApiResult.Error(0, e.message ?: "请求超时，请检查网络连接")
        is ErrorHandlingInterceptor.NoServerResponseException ->
            ApiResult.Error(0, e.message ?: "无法连接到服务器，请稍后再试")
        is NetworkConnectionInterceptor.NoConnectivityException ->
            ApiResult.Error(0, e.message ?: "网络连接不可用，请检查网络设置")
        is IOException -> ApiResult.NetworkError(e)
        else -> ApiResult.NetworkError(e)
    }
}

suspend fun <T> Response<T>.handleResponse(): T {
    if (isSuccessful) {
        return body() ?: throw IOException("Response body is null")
    } else {
        // string() reads and consumes the error body, so it can be read only once.
        val errorMessage = errorBody()?.string() ?: "Unknown error occurred"
        throw IOException(errorMessage)
    }
}

// For APIs that return Response<T>
fun <T> safeApiCallWithResponse(apiCall: suspend () -> Response<T>): Flow<ApiResult<T>> = flow {
    emit(ApiResult.Loading)
    val response = apiCall()
    if (response.isSuccessful) {
        response.body()?.let {
            emit(ApiResult.Success(it))
        } ?: emit(ApiResult.Error(0, "Response body is null"))
    } else {
        val errorMessage = response.errorBody()?.string() ?: "Unknown error occurred"
        // This branch runs only when no interceptor threw for the status; where
        // ErrorHandlingInterceptor is in the client, a non-2xx response arrives here as an
        // exception instead.
        emit(ApiResult.Error(response.code(), errorMessage))
    }
}.catch { e ->
    emit(handleException(e as? Exception ?: throw e))
}
