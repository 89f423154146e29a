package com.quarovik.basemodel.network

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

/**
 * Repository基类
 * 提供通用的网络请求方法和错误处理
 * 
 * 功能：
 * 1. 统一的网络请求封装
 * 2. 自动错误处理和异常转换
 * 3. 协程调度器管理（自动切换到 IO 线程）
 * 4. 统一的数据结果封装（ApiResult）
 */
abstract class BaseRepository(
    protected val context: Context
) {

    /**
     * Lazy, so the factory is fetched on the first createService call rather than at construction.
     */
    protected val networkServiceFactory: NetworkServiceFactory by lazy {
        NetworkServiceFactory.getInstance(context)
    }

    /**
     * 获取Service实例
     * 
     * @param serviceClass Service接口类
     * @return Service实例
     */
    protected fun <T> createService(serviceClass: Class<T>): T {
        return networkServiceFactory.createService(serviceClass)
    }

    /**
     * 通用的网络请求方法（带统一错误处理）
     * 自动切换到IO线程执行
     * 
     * @param apiCall 网络请求函数
     * @return Flow<ApiResult<T>> 请求结果流
     */
    protected fun <T> executeApiCall(
        apiCall: suspend () -> T
    ): Flow<ApiResult<T>> {
        // flowOn(IO) moves the request and its result mapping onto IO. The collector keeps its own
        // dispatcher. Exceptions are already turned into ApiResult values upstream.
        return safeApiCall(apiCall).flowOn(Dispatchers.IO)
    }

    /**
     * 执行网络请求并返回Response包装的数据（带统一错误处理）
     * 自动切换到IO线程执行
     * 
     * @param apiCall 网络请求函数
     * @return Flow<ApiResult<T>> 请求结果流
     */
    protected fun <T> executeApiCallWithResponse(
        apiCall: suspend () -> Response<T>
    ): Flow<ApiResult<T>> {
        // Same threading as executeApiCall, for calls returning a Retrofit Response.
        return safeApiCallWithResponse(apiCall).flowOn(Dispatchers.IO)
    }

    /**
     * 执行网络请求并返回 ApiResponse 包装的数据（带统一错误处理）
     * 自动切换到IO线程执行
     * 
     * @param apiCall 网络请求函数
     * @return Flow<ApiResult<T>> 请求结果流
     */
    protected fun <T> executeApiCallWithApiResponse(
        apiCall: suspend () -> ApiResponse<T>
    ): Flow<ApiResult<T>> {
        // Same threading, for calls wrapped in ApiResponse. Success means code 200 with non-null
        // data.
        return safeApiCallWithApiResponse(apiCall).flowOn(Dispatchers.IO)
    }
}
