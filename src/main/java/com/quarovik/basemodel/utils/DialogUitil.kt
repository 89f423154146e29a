/*
 * Builds Android Dialogs from the module's login and loading layouts. Loading dialogs use the
 * dialog style or the dialogDimDisable style. Neither back press nor an outside touch closes them,
 * and they set the R.id.text label only when the text is non-empty. The login dialog closes either
 * way. showLoadingDialog creates and shows a loading dialog and then returns it, so the caller is
 * responsible for dismissing it.
 */
package com.quarovik.basemodel.utils

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.quarovik.basemodel.R

/**
 * 对话框工具类
 */
object DialogUitil {
    private var mClipboardManager: ClipboardManager? = null

    /** 纯文本输入 */
    const val INPUT_TYPE_TEXT = 0
    /** 数字输入 */
    const val INPUT_TYPE_NUMBER = 1
    /** 数字密码输入 */
    const val INPUT_TYPE_NUMBER_PASSWORD = 2
    /** 文本密码输入 */
    const val INPUT_TYPE_TEXT_PASSWORD = 3

    /**
     * 显示加载对话框并返回 Dialog 引用，便于外部关闭
     */
    fun showLoadingDialog(context: Context, text: String?): Dialog {
        val loading = loadingDialog(context, text)
        loading.show()
        return loading
    }

    /**
     * 创建登录验证 Dialog
     */
    fun loginAuthDialog(context: Context): Dialog {
        return Dialog(context, R.style.dialog).apply {
            setContentView(R.layout.dialog_login_loading)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    /**
     * 创建加载对话框（带文字）
     */
    fun loadingDialog(context: Context, text: String? = ""): Dialog {
        return Dialog(context, R.style.dialog).apply {
            setContentView(R.layout.dialog_loading)
            // The dialog stays open until code calls dismiss, so each caller must keep the
            // returned reference.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // With null or empty text the layout's own label is kept. findViewById can find the
            // view only because setContentView ran first.
            if (!TextUtils.isEmpty(text)) {
                val textView = findViewById<TextView>(R.id.text)
                textView?.text = text
            }
        }
    }

    /**
     * 创建透明背景加载对话框（带文字）
     */
    fun loadingTransparentDialog(context: Context, text: String? = ""): Dialog {
        // Same as loadingDialog except for the dialogDimDisable style.
        return Dialog(context, R.style.dialogDimDisable).apply {
            setContentView(R.layout.dialog_loading)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            if (!TextUtils.isEmpty(text)) {
                val textView = findViewById<TextView>(R.id.text)
                textView?.text = text
            }
        }
    }

    /**
     * 创建加载对话框（无文字）
     */
    fun loadingDialog(context: Context): Dialog {
        // The explicit empty string selects the two-argument overload and skips the label update.
        return loadingDialog(context, "")
    }

    /**
     * 创建透明背景加载对话框（无文字）
     */
    fun loadingTransparentDialog(context: Context): Dialog {
        return loadingTransparentDialog(context, "")
    }
}
