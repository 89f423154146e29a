/*
 * Holds a payment outcome as a success flag and a display message.
 */
package com.quarovik.basemodel.utils

data class PayResult(val isSuccess: Boolean, val message: String)
