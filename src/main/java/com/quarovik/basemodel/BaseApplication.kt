package com.quarovik.basemodel

import android.app.Application
import com.quarovik.basemodel.utils.DataStoreUtil

/**
 * Shared start-up of the base library; the app's Application hands itself in from onCreate.
 */
class BaseApplication private constructor() {

    /** The running application, for code that is handed a context that Android never attached. */
    var application: Application? = null
        private set

    fun onCreate(app: Application) {
        application = app
        DataStoreUtil.init(app)
    }

    fun onTerminate() {
        application = null
    }

    companion object {
        val instance: BaseApplication by lazy { BaseApplication() }
    }
}
