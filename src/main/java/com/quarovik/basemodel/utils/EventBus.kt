package com.quarovik.basemodel.utils

/**
 * 事件总线常量定义
 */
object EventBus {
    // ==================== 事件类型常量 ====================

    /** 支付数据事件 */
    const val PAYMENT_DATA = "0"

    /** 登录过期事件 */
    const val THE_SIGN_IN_EXPIRES = "700"

    /** 地址ID事件 */
    const val ADDRESSID = "ADDRESSID"

    /** App更新事件 */
    const val APP_UPDATE = "app_update"

}
