/*
 * Turns a string map of payment fields into a PayResult. Only resultStatus "9000" counts as
 * success, three other codes get fixed messages, and any other status reports its code and memo.
 */
package com.quarovik.basemodel.utils

object PayResultParser {
    fun parse(resultMap: Map<String, String>?): PayResult {
        if (resultMap.isNullOrEmpty()) {
            return PayResult(false, "支付结果为空")
        }

        val status = resultMap["resultStatus"] ?: ""
        val message = resultMap["result"] ?: ""
        val memo = resultMap["memo"] ?: ""

        return when (status) {
            "9000" -> PayResult(true, "支付成功")
            "8000" -> PayResult(false, "支付结果确认中")
            "6001" -> PayResult(false, "用户取消支付")
            "6002" -> PayResult(false, "网络连接出错")
            else -> PayResult(false, "支付失败: $status, $memo")
        }
    }
}
