/*
 * Process-wide startup: registers the payment SDK with the app ID from Const, then hands the
 * Application to the shared base module.
 */
package com.quarovik.aiya

import android.app.Application

import com.alipay.sdk.app.AlipayApi
import com.quarovik.basemodel.BaseApplication

class AppApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AlipayApi.registerApp(this, Const.APPID)
        //初始化
        BaseApplication.instance.onCreate(this)
    }

    override fun onTerminate() {
        super.onTerminate()
        BaseApplication.instance.onTerminate()
    }
}
