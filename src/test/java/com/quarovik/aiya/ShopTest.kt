package com.quarovik.aiya

import android.app.Activity
import android.os.Looper
import androidx.core.content.FileProvider
import com.quarovik.aiya.dialog.DownloadProgressDialog
import com.quarovik.basemodel.network.NetworkServiceFactory
import com.quarovik.basemodel.ui.ActivityManager
import com.quarovik.basemodel.utils.DataStoreUtil
import com.quarovik.basemodel.utils.EventBusUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.greenrobot.eventbus.EventBus
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.ShopServer
import java.io.File
import java.nio.file.Files
import java.net.HttpURLConnection
import java.net.URL

/**
 * Base of the app's tests: the stand-in shop server runs on a free local port and the app's
 * network layer points at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class ShopTest {
    protected lateinit var server: ShopServer

    @Before
    fun startServer() {
        unregisterLeftActivities()
        // FileProvider keeps the first test's file roots for the JVM; each test has its own dirs.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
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

    /** Restarts the stand-in server with the app version that its data file names set to [version]. */
    protected fun restartServerWithAppVersion(version: Int) {
        server.stop()
        val data = Files.createTempFile("shop-data", ".txt").toFile()
        data.writeText(File("stubs/server/shop-data.txt").readText().replace(Regex("(?m)^app \\| \\d+ \\|"), "app | $version |"))
        server = ShopServer.start(0, data.toPath())
        System.setProperty(NetworkServiceFactory.BASE_URL_PROPERTY, server.baseUrl())
    }

    /** The update dialog, once it shows. */
    protected fun updateDialog(): DownloadProgressDialog {
        assertTrue(idleUntil { (ShadowDialog.getLatestDialog() as? DownloadProgressDialog)?.isShowing == true })
        return ShadowDialog.getLatestDialog() as DownloadProgressDialog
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

    /**
     * Robolectric never destroys the activities that earlier tests left open, so they stay on the
     * EventBus and would take the sticky events meant for this test's screens.
     */
    private fun unregisterLeftActivities() {
        val bus = EventBus.getDefault()
        val subscribers = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }
        (subscribers.get(bus) as Map<*, *>).keys.filterIsInstance<Activity>().forEach { bus.unregister(it) }
    }

    /** Calls the stand-in server as the seeded member (test set-up, not the app's path). */
    protected fun shopCall(route: String, form: String? = null): String {
        val conn = URL("${server.baseUrl()}index.php?r=$route&uid=1&token=test-token-1").openConnection() as HttpURLConnection
        if (form != null) {
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            conn.outputStream.use { it.write(form.toByteArray()) }
        }
        return conn.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }
}
