/*
 * Delegates to OkHttp's HttpLoggingInterceptor, so request and response bodies are logged only
 * when the build's DEBUG_MODE flag is set.
 */
package com.quarovik.basemodel.network

import com.quarovik.basemodel.BuildConfig

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

//日志拦截器
class LoggingInterceptor : Interceptor {
    /**
     * The level is fixed when the object is built; at NONE the wrapped interceptor just proceeds
     * with the chain.
     */
    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level =
            if (BuildConfig.DEBUG_MODE) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    }

    companion object {
        fun create(): LoggingInterceptor {
            return LoggingInterceptor()
        }
    }
    override fun intercept(chain: Interceptor.Chain): Response {
        // 使用 loggingInterceptor 打印请求和响应日志
        return loggingInterceptor.intercept(chain)
    }
}
