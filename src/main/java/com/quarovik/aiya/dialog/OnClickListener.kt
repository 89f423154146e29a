/*
 * Callback that hands the chosen quantity back as a string.
 */
package com.quarovik.aiya.dialog

interface OnClickListener {
    fun onClickListener(total:String)
}
