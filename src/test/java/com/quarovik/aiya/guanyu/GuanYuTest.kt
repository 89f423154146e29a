/*
 * Robolectric tests for the about screen, GuanYuActivity. They check the version text, the two
 * agreement rows that open WebViewActivity, and the check-update row. The update row puts a
 * DownloadProgressDialog over the activity itself. With install permission, the download runs to
 * 100% and an install intent follows. Without it, the unknown-sources settings open, and cancel
 * deletes a partial APK. A server that reports version 1 leads to no dialog.
 */
package com.quarovik.aiya.guanyu

import android.content.ContextWrapper
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.quarovik.aiya.R
import com.quarovik.aiya.ShopTest
import com.quarovik.aiya.dialog.DownloadProgressDialog
import com.quarovik.aiya.web.WebViewActivity
import com.quarovik.aiya.web.WebViewTest.Companion.texts
import com.quarovik.basemodel.network.ApiResult
import com.quarovik.basemodel.utils.UpdateDownloadManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 21: the about screen. */
class GuanYuTest : ShopTest() {

    /**
     * setup() runs the activity through create, start and resume, and the activity is returned
     * ready for clicks.
     */
    private fun openAbout() = Robolectric.buildActivity(GuanYuActivity::class.java).setup().get()

    @Test
    fun anOpenedAgreementDoesNotOpenAgainWhenThePageIsRecreated() {
        // The controller is kept so the same activity can be recreated. Reading
        // nextStartedActivity removes the intent it returns, so a null after recreate means the
        // new instance started nothing on its own and did not replay the earlier click.
        val controller = Robolectric.buildActivity(GuanYuActivity::class.java).setup()
        controller.get().binding.textView11.performClick()
        assertEquals(WebViewActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component?.className)
        controller.recreate()
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun showsVersionOpensAgreementAndPrivacyAndCheckUpdateUpdatesOverTheAboutPage() {
        val activity = openAbout()
        // The version text arrives after an async load, so the test polls for it.
        assertTrue(idleUntil { texts(activity.binding.root).contains("版本：1.0") })

        // Each row is paired with its expected title and the end of its URL. Only the suffix is
        // checked, because the host part comes from the server's base URL.
        val rows = mapOf(activity.binding.textView11 to Pair("用户协议", "r=index.agreement"), activity.binding.textView12 to Pair("隐私政策", "r=index.privacy"))
        for ((row, page) in rows) {
            row.performClick()
            // nextStartedActivity removes the intent, so the next pass of the loop sees only the
            // start made by its own row.
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, opened.component?.className)
            assertEquals(page.first, opened.getStringExtra("title"))
            assertTrue(opened.getStringExtra("url")!!.endsWith(page.second))
        }

        // no web shop lies below: the check runs on the About page and its dialog sits over it
        activity.binding.textView14.performClick()
        val dialog = updateDialog()
        // The dialog's context wraps the activity, which proves the dialog is attached to the
        // about page.
        assertSame(activity, (dialog.context as ContextWrapper).baseContext)

        // With installs allowed, the finished download goes straight to the install intent.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setCanRequestPackageInstalls(true)
        dialog.findViewById<View>(R.id.btn_update).performClick()
        // The dialog closes when the download ends, and its progress text is left at 100%.
        assertTrue(idleUntil { !dialog.isShowing })
        assertEquals("100%", dialog.findViewById<TextView>(R.id.tv_progress).text.toString())
        val install = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun withoutInstallPermissionTheSettingsOpenThenCancelClosesAndRemovesAPartialDownload() {
        val activity = openAbout()
        activity.binding.textView14.performClick()
        val dialog = updateDialog()

        // With installs refused, the flow sends the user to the settings screen for unknown
        // sources.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setCanRequestPackageInstalls(false)
        dialog.findViewById<View>(R.id.btn_update).performClick()
        assertTrue(idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(activity).nextStartedActivity.action)
        // The buttons stay visible, so the user can still cancel after coming back from settings.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.ll_buttons).visibility)

        // This writes 100 bytes at the path the download manager uses, so cancel has a partial
        // file to delete. mkdirs is needed because the folder may not exist yet.
        val partial = UpdateDownloadManager(activity).apkFile.apply { parentFile?.mkdirs(); writeBytes(ByteArray(100)) }
        dialog.findViewById<View>(R.id.btn_cancel).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(partial.exists())
    }

    @Test
    fun checkUpdateWithTheSameVersionOnTheServerShowsNoDialog() {
        // After this the server reports version 1. The test then expects the check to show no
        // dialog.
        restartServerWithAppVersion(1)
        val activity = openAbout()
        activity.binding.textView14.performClick()
        // This waits until the check's result, holding version 1, has reached storeState.
        assertTrue(idleUntil { (activity.viewModel.storeState.value as? ApiResult.Success)?.data?.result?.version == 1 })
        // A further idle lets any dialog posted in reply to that result appear before the
        // assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getShownDialogs().any { it is DownloadProgressDialog })
    }
}
