/*
 * Builds and shows a plain AlertDialog with an optional title, a message and two buttons wired to
 * the given callbacks, then centers its window and sizes it to the content.
 */
package com.quarovik.basemodel.view

import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager

/**
 * @Description: 对话框工具类
 */
object DialogUtils {
    fun showConfirmDialog(
        context: Context,
        title: String? =null,
        message: String,
        positiveText: String,
        negativeText: String,
        onPositiveClick: () -> Unit,
        onNegativeClick: (() -> Unit)? = null
    ) {
        val builder = AlertDialog.Builder(context)
        title?.let {
            builder.setTitle(it)
        }
        // onNegativeClick may be null; that button then only closes the dialog, since AlertDialog
        // buttons dismiss it on click.
        builder.setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> onPositiveClick() }
            .setNegativeButton(negativeText) { _, _ -> onNegativeClick?.invoke() }
        val dialog = builder.create()
        dialog.show()

        // The window attributes are changed after show(), once the window is set up, and take
        // effect by assigning params back to window.attributes.
        dialog.window?.let { window ->
            val params = window.attributes
            params.gravity = Gravity.CENTER
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
    }
}
