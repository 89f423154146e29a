/*
 * Receives a parsed payment outcome as a single PayResult.
 */
package com.quarovik.basemodel.utils

interface PayCallback {
    fun onPayResult(result: PayResult)
}
