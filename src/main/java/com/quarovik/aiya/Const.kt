/*
 * Compile-time constants for the shop's web pages and the payment app ID, inlined wherever they
 * are used.
 */
package com.quarovik.aiya

object Const {
    const val HOME = "https://shop.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile"
    const val USER_AGREEMENT = "https://shop.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=index.agreement"
    const val PRIVACY_POLICY = "https://shop.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=index.privacy"
    /**
     * This and ADDRESS end in an openid parameter with no value, so the member id has to be
     * appended to them.
     */
    const val ORDER_INFORMATION = "https://shop.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=order&sign=doukangapp&openid="
    const val ADDRESS = "https://shop.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=member.addressapp&sign=doukangapp&openid="
    // 支付宝支付开通
    const val APPID = "YOUR_ALIPAY_APP_ID"
}
