package com.quarovik.aiya

import android.os.Looper
import com.quarovik.basemodel.network.NetworkServiceFactory
import com.quarovik.basemodel.ui.ActivityManager
import com.quarovik.basemodel.utils.DataStoreUtil
import com.quarovik.basemodel.utils.EventBusUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ShopServer

/**
 * Base of the app's tests: the stand-in shop server runs on a free local port and the app's
 * network layer points at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class ShopTest {
    protected lateinit var server: ShopServer

    @Before
    fun startServer() {
        server = ShopServer.start(0)
        System.setProperty(NetworkServiceFactory.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        ActivityManager.finishAll()
        EventBusUtils.removeAllStickyEvents()
        System.clearProperty(NetworkServiceFactory.BASE_URL_PROPERTY)
        server.stop()
    }

    /** Stores the seeded member of stubs/server/shop-data.txt as the signed-in user. */
    protected fun signIn() = runBlocking {
        DataStoreUtil.getInstance().saveString("uid", "1")
        DataStoreUtil.getInstance().saveString("token", "test-token-1")
        DataStoreUtil.getInstance().saveString("openid", "openid-test-1")
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    protected fun idleUntil(timeoutMs: Long = 5000, condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(10)
        }
        return false
    }
}
