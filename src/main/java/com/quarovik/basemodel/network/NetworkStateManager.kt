/*
 * Reports Available only when ConnectivityManager has an active network that says it is connected,
 * and Unavailable otherwise; getInstance returns one shared, stateless instance.
 */
package com.quarovik.basemodel.network

import android.content.Context
import android.net.ConnectivityManager

class NetworkStateManager private constructor() {

    /**
     * With no active network the chain yields null, which is not true, so the result is
     * Unavailable.
     */
    @Suppress("DEPRECATION")
    fun getCurrentNetworkState(context: Context): NetworkState {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (manager.activeNetworkInfo?.isConnected == true) NetworkState.Available else NetworkState.Unavailable
    }

    companion object {
        private val instance = NetworkStateManager()

        fun getInstance(): NetworkStateManager = instance
    }
}
