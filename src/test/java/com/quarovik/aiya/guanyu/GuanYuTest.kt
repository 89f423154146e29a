package com.quarovik.aiya.guanyu

import android.content.Intent
import com.quarovik.aiya.ShopTest
import com.quarovik.aiya.dialog.DownloadProgressDialog
import com.quarovik.aiya.web.WebViewActivity
import com.quarovik.aiya.web.WebViewTest.Companion.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 21: the about screen. */
class GuanYuTest : ShopTest() {

    @Test
    fun showsVersionOpensAgreementAndPrivacyAndCheckUpdateRunsTheUpdateCheck() {
        // the web shop, which runs the update check, lies below (created, no longer in front)
        Robolectric.buildActivity(WebViewActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).putExtra("url", "https://shop.example/app/")).create()

        val activity = Robolectric.buildActivity(GuanYuActivity::class.java).setup().get()
        assertTrue(idleUntil { texts(activity.binding.root).contains("版本：1.0") })

        val rows = mapOf(activity.binding.textView11 to Pair("用户协议", "r=index.agreement"), activity.binding.textView12 to Pair("隐私政策", "r=index.privacy"))
        for ((row, page) in rows) {
            row.performClick()
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, opened.component?.className)
            assertEquals(page.first, opened.getStringExtra("title"))
            assertTrue(opened.getStringExtra("url")!!.endsWith(page.second))
        }

        assertFalse(ShadowDialog.getShownDialogs().any { it is DownloadProgressDialog })
        activity.binding.textView14.performClick()
        assertTrue(idleUntil { (ShadowDialog.getLatestDialog() as? DownloadProgressDialog)?.isShowing == true })
    }
}
