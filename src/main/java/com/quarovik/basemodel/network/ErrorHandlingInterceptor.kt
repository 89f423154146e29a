/*
 * Turns failed HTTP exchanges into typed IOException subclasses inside an OkHttp chain. intercept
 * proceeds with the request and throws one class per status for a non-2xx response. It then maps
 * transport failures from the rest of the chain to timeout, no-server or generic IO classes.
 * handleException in NetworkExt turns each class into an error result with its own code and
 * message.
 */
package com.quarovik.basemodel.network

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import okhttp3.Interceptor
import okhttp3.Response

class ErrorHandlingInterceptor : Interceptor {

    companion object {
        fun create(): ErrorHandlingInterceptor {
            return ErrorHandlingInterceptor()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        try {
            val response = chain.proceed(request)

            // Any non-2xx response becomes an exception here, so callers never get the response
            // object for it; it is closed first, which frees its connection.
            if (!response.isSuccessful) {
                response.close()
                when (response.code) {
                    401 -> throw UnauthorizedException()
                    403 -> throw ForbiddenException()
                    404 -> throw NotFoundException()
                    500 -> throw ServerErrorException()
                    // The three gateway codes share one class; any other non-2xx code, such as 400
                    // or 429, becomes HttpException carrying the number.
                    502, 503, 504 -> throw ServiceUnavailableException()
                    else -> throw HttpException(response.code)
                }
            }

            return response
        } catch (e: Exception) {
            // The status exceptions thrown in the try are caught here too, so they are listed
            // before the IOException branch, which would otherwise wrap them in
            // NetworkIOException; exceptions that are not IOExceptions are rethrown unchanged.
            throw when (e) {
                is SocketTimeoutException -> TimeoutException()
                is UnknownHostException -> NoServerResponseException()
                // HTTP status errors raised above are passed on unchanged
                is UnauthorizedException, is ForbiddenException, is NotFoundException,
                is ServerErrorException, is ServiceUnavailableException, is HttpException -> e
                is IOException -> NetworkIOException(e)
                else -> e
            }
        }
    }

    // 自定义异常类
    class UnauthorizedException : IOException("未授权，请登录")
    class ForbiddenException : IOException("无权限访问")
    class NotFoundException : IOException("请求的资源不存在")
    class ServerErrorException : IOException("服务器错误")
    class ServiceUnavailableException : IOException("服务不可用，请稍后再试")
    class HttpException(code: Int) : IOException("HTTP错误: $code")
    class TimeoutException : IOException("请求超时，请检查网络连接")
    class NoServerResponseException : IOException("无法连接到服务器，请稍后再试")
    /**
     * Keeps the original exception as cause and repeats its message; a null message shows as the
     * text null.
     */
    class NetworkIOException(cause: Throwable) : IOException("网络IO异常: ${cause.message}", cause)
}
