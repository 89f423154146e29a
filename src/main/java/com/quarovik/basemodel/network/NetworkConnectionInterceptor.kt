/*
 * Stops a request before it is sent when NetworkStateManager reports the state as Unavailable; any
 * other state lets the chain proceed.
 */
package com.quarovik.basemodel.network

import android.content.Context

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectionInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isNetworkAvailable()) {
            throw NoConnectivityException()
        }
        return chain.proceed(chain.request())
    }

    private fun isNetworkAvailable(): Boolean {
        val networkState = NetworkStateManager.getInstance().getCurrentNetworkState(context)
        return networkState != NetworkState.Unavailable
    }

    /**
     * handleException maps this exception to an error result with code 0 and this message.
     */
    class NoConnectivityException : IOException("网络连接不可用，请检查网络设置")
}
