/*
 * Collects the string and integer constants that the network code shares: parameter key names,
 * common request parameter values, and dotted route names grouped under the section comments.
 * Because they are const, each value is inlined into callers at compile time, so changing one
 * means recompiling the code that uses it.
 */
package com.quarovik.basemodel.network

/**
 * API常量定义
 */
object API {

    /**
     * Renaming a constant leaves its string value unchanged, and changing the value leaves the
     * name unchanged; callers receive only the value.
     */
    const val UID: String = "uid"
    const val OPENID: String = "openid"

    // 请求公共参数
    const val I: Int = 1
    const val IS_APP: Int = 1

    const val M: String = "ewei_shopv2"
    const val TOKEN: String = "token"
    const val C: String = "entry"
    const val DO: String = "mobile"

    const val ACCOUNT_VERIFYCODEAPP: String = "account.verifycodeApp" // 发送验证码
    const val ACCOUNT_LOGINAPP: String = "account.loginApp"

    // 首页相关
    const val GOODS_QUERY: String = "goods.query"
    const val GOODS_DETAIL_DETAILAPP: String = "goods.detail.detailApp"
    const val APP_UPDATE: String = "index.getAppUpdate"
    const val INDEX_GETADV: String = "index.getAdv"           // 广告
    const val INDEX_GETSTORE: String = "index.getStore"
    const val INDEX_GETSTOREINFO: String = "index.getStoreInfo"

    // 购物车相关
    const val MEMBER_CART_ADDAPP: String = "member.cart.addApp"
    const val MEMBER_CART_GETLIST: String = "member.cart.getList"
    const val MEMBER_CART_DEL: String = "member.cart.del"

    // 订单相关
    const val ORDER_CREATE_CACULATEAPP: String = "order.create.caculateApp"  // 计算订单金额
    const val ORDER_PAY_ORDERPAY: String = "order.pay.orderPay"

    // 我的相关
    const val MEMBER_USERPAGE: String = "member.Icon"
    const val MEMBER_USERINFO: String = "member.userInfo"
    const val MEMBER_ADDRESS_GETINFO: String = "member.address.getInfo"
    const val MEMBER_SETUSER: String = "member.setUser"       // 修改用户信息
}
