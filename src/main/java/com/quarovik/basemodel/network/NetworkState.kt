package com.quarovik.basemodel.network

/**
 * Whether the device has a connected network.
 */
sealed class NetworkState {
    object Available : NetworkState()
    object Unavailable : NetworkState()
}
