/*
 * Shows short toasts from any Context or Fragment; both extension forms call the top-level
 * function.
 */
package com.quarovik.basemodel.utils

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Renamed on the JVM because Context.showToast also becomes a static method taking (Context,
 * String), and the two would clash.
 */
@JvmName("showToastIn")
fun showToast(context: Context, text: String) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

fun Context.showToast(text: String) = showToast(this, text)

/**
 * requireContext throws when the fragment is not attached.
 */
fun Fragment.showToast(text: String) = showToast(requireContext(), text)
