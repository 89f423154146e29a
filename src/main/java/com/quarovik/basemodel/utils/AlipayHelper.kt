/*
 * Starts an Alipay payment on a background thread and delivers the result on the main thread. pay
 * checks the order string, runs PayTask.payV2 off the UI thread, and packs the result map and
 * callback into a PayResultData message. PayHandler is bound to the main Looper; it parses that
 * message with PayResultParser, shows a toast and calls the callback. Both classes hold the
 * Activity only weakly, so if the Activity has been collected the flow stops silently.
 */
package com.quarovik.basemodel.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.widget.Toast
import com.alipay.sdk.app.PayTask
import java.lang.ref.WeakReference

/**
 * 支付宝支付工具类
 */
class AlipayHelper(activity: Activity) {

    /** 使用弱引用持有 Activity，避免内存泄漏 */
    private val activityRef = WeakReference(activity)

    /**
     * Bound to the main looper, so the toast and callback run on the UI thread whatever thread
     * sends the message.
     */
    private val handler = PayHandler(activity)

    companion object {
        private const val MSG_PAY_RESULT = 1
    }

    /**
     * 发起支付宝支付
     * @param orderInfo 订单信息字符串
     * @param callback 支付结果回调
     */
    fun pay(orderInfo: String, callback: PayCallback? = null) {
        // If the Activity has already been collected, this returns without ever calling the
        // callback.
        val activity = activityRef.get() ?: return

        if (TextUtils.isEmpty(orderInfo)) {
            callback?.onPayResult(PayResult(false, "订单信息为空"))
            return
        }

        // payV2 blocks until the payment finishes, so it runs on its own thread rather than the
        // caller's.
        Thread {
            val payTask = PayTask(activity)
            val result = payTask.payV2(orderInfo, true)
            val message = Message().apply {
                what = MSG_PAY_RESULT
                obj = PayResultData(result, callback)
            }
            handler.sendMessage(message)
        }.start()
    }

    /**
     * 支付结果数据
     */
    private data class PayResultData(
        val resultMap: Map<String, String>,
        val callback: PayCallback?
    )

    /**
     * 支付结果回调处理 Handler
     * 使用静态内部类 + 弱引用避免内存泄漏
     */
    private class PayHandler(activity: Activity) : Handler(Looper.getMainLooper()) {

        private val activityRef = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_PAY_RESULT) {
                val data = msg.obj as? PayResultData ?: return
                val activity = activityRef.get() ?: return

                val result = PayResultParser.parse(data.resultMap)
                Toast.makeText(activity, result.message, Toast.LENGTH_SHORT).show()
                data.callback?.onPayResult(result)
            }
        }
    }
}
