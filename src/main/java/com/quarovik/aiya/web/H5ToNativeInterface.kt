/*
 * Exposes native actions to page JavaScript. A payment call passes a URL to AlipayHelper and
 * reports the outcome as a toast. An exit call asks the user to confirm before posting a sticky
 * event bus message. Payment casts the constructor's Context to Activity without a check.
 */
package com.quarovik.aiya.web

import android.app.Activity
import android.content.Context
import android.webkit.JavascriptInterface
import android.widget.Toast
import com.quarovik.basemodel.utils.AlipayHelper
import com.quarovik.basemodel.utils.EventBusData
import com.quarovik.basemodel.utils.EventBusUtils
import com.quarovik.basemodel.utils.PayCallback
import com.quarovik.basemodel.utils.PayResult
import com.quarovik.basemodel.view.DialogUtils

class H5ToNativeInterface(private val context: Context) {

    @JavascriptInterface
    fun openAlipay(alipayUrl: String? = null) {
        val alipayHelper = AlipayHelper(context as Activity)
        // A null URL throws here. The result is shown through runOnUiThread, so the toast appears
        // on the main thread whichever thread delivers the callback.
        alipayHelper.pay(alipayUrl!!, object : PayCallback {
            override fun onPayResult(result: PayResult) {
                (context as Activity).runOnUiThread {
                    showPaymentResult(result)
                }
            }
        })
    }

    private fun showPaymentResult(result: PayResult) {
        // A failed result appends its message, so a message of "timeout" gives "支付失败: timeout".
        val message = if (result.isSuccess) {
            "支付成功"
        } else {
            "支付失败: ${result.message}"
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }


    @JavascriptInterface
    fun exitApp() {
        if (context is Activity) {
            // Confirming only posts sticky event code "700" with no payload. The dialog itself
            // does not finish the Activity.
            DialogUtils.showConfirmDialog(
                context,
                title = "退出APP",
                message = "确认退出吗？",
                positiveText = "确认",
                negativeText = "取消",
                onPositiveClick = {
                    EventBusUtils.postSticky(EventBusData("700", null))
                },
                onNegativeClick = {
                    // 取消按钮的点击事件
                }
            )
        } else {
            // 如果context不是Activity实例，显示错误信息
            Toast.makeText(context, "无法退出应用", Toast.LENGTH_SHORT).show()
        }
    }
}
