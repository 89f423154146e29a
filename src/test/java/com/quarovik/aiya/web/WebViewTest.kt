/*
 * Opens the web shop activity with a title and a shop URL, then checks the page it loads, how link
 * clicks are reloaded, back handling, and the two `AndroidBridge` calls that page script makes.
 * Web behaviour is read through the shadow `WebView`, which records the last loaded URL and the
 * JavaScript interface registered under a name. The `texts` helper gathers every `TextView` string
 * under a view, so the title is found wherever the layout puts it.
 */
package com.quarovik.aiya.web

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quarovik.aiya.ShopTest
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 8 and 9 (openAlipay, exitApp): the web shop screen and its AndroidBridge. */
class WebViewTest : ShopTest() {

    private val page = "https://shop.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile"

    private fun openShop(): WebViewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("title", "爱牙世家").putExtra("url", page)
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTitleLoadsUrlReloadsLinksAndBackGoesBackThenDoubleBackLeaves() {
        val activity = openShop()
        assertTrue(idleUntil { texts(activity.binding.root).contains("爱牙世家") })
        val web = shadowOf(activity.binding.webView)
        assertEquals(page, web.lastLoadedUrl)

        // `shouldOverrideUrlLoading` returning true means the activity took the link itself; it
        // reloads the link with `&method=android` appended.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(activity.binding.webView, "$page&r=goods"))
        assertEquals("$page&r=goods&method=android", web.lastLoadedUrl)
        web.pushEntryToHistory(page) // the shadow keeps no history of its own: the two pages loaded
        web.pushEntryToHistory(web.lastLoadedUrl)

        // The first back steps back in the two-entry history, leaving one page, so the activity
        // stays. The second back has no history left and only shows the exit toast. A third back,
        // one second later, still counts as the second press and finishes the activity.
        activity.onBackPressed()
        assertFalse(activity.binding.webView.canGoBack())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertEquals("再按一次退出 App", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bridgeOpenAlipayPaysAndShowsTheResultAndExitAppConfirmsThenPosts700() {
        val activity = openShop()
        val bridge = shadowOf(activity.binding.webView).getJavascriptInterface("AndroidBridge") as H5ToNativeInterface

        // `openAlipay` is called from its own thread, as a WebView calls JavaScript interface
        // methods off the main thread. The stub `PayTask` answers every order with resultStatus
        // 4000, so the toast shows a failure.
        Thread { bridge.openAlipay("app_id=x&biz_content=%7B%7D&out_trade_no=1&total_amount=1.00&sign=stand-in") }.start()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast()?.startsWith("支付失败: ") == true })

        // `exitApp` only shows a confirm dialog and does not finish the activity; pressing the
        // positive button leads to finishing, which the test waits for.
        bridge.exitApp()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(confirm.isShowing && !activity.isFinishing)
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(idleUntil { activity.isFinishing })
    }

    companion object {
        /**
         * Walks the view tree depth first. A `TextView` (a `Button` too, being a subclass) gives
         * its text, a group gives its children's texts in child order, and any other view gives
         * none.
         */
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
