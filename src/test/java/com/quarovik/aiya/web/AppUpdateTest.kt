/*
 * Drives the web shop activity through the in-app update flow under Robolectric, using
 * `updateDialog`, `idleUntil`, `server` and `restartServerWithAppVersion` inherited from
 * `ShopTest`. Four of the five tests open `WebViewActivity` on a shop URL, take the update dialog
 * and press one of its buttons. They then wait with `idleUntil`, whose result each test asserts
 * true, until the outcome shows: a started intent, a closed dialog or a changed view state. The
 * install permission is set on the shadow package manager before the update button is pressed,
 * because it decides whether the app installs or opens the settings screen. The last test calls
 * `UpdateDownloadManager` directly with its three callbacks.
 */
package com.quarovik.aiya.web

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.quarovik.aiya.R
import com.quarovik.aiya.ShopTest
import com.quarovik.aiya.dialog.DownloadProgressDialog
import com.quarovik.basemodel.network.ApiResult
import com.quarovik.basemodel.utils.UpdateDownloadManager
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 10: the update check on resume, the download with its progress, the install and cancel. */
class AppUpdateTest : ShopTest() {

    /**
     * `setup()` takes the activity through create, start and resume, so by the time a test asks
     * for the dialog the resume-time work has already run.
     */
    private fun openShop(): WebViewActivity = Robolectric.buildActivity(WebViewActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).putExtra("url", "https://shop.example/app/")).setup().get()

    /**
     * The shadow `PackageManager` sets what `canRequestPackageInstalls()` reports to the app; the
     * first two tests set it both ways to reach the install path and the settings path.
     */
    private fun allowInstalls(allowed: Boolean) =
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setCanRequestPackageInstalls(allowed)

    @Test
    fun newerVersionOpensTheDialogAndUpdateDownloadsWithProgressThenInstalls() {
        val activity = openShop()
        val dialog = updateDialog()
        allowInstalls(true)
        dialog.findViewById<View>(R.id.btn_update).performClick()

        // The test waits for the dialog to close, which it expects once the download ends; the
        // progress view keeps its last text, so it still reads 100% afterwards.
        assertTrue(idleUntil { !dialog.isShowing })
        assertEquals("100%", dialog.findViewById<TextView>(R.id.tv_progress).text.toString())
        assertEquals("下载完成，准备安装...", ShadowToast.getTextOfLatestToast())
        // The install must be an `ACTION_VIEW` typed as an APK whose URI carries the app's
        // FileProvider authority.
        val install = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.quarovik.aiya.fileprovider", install.data?.authority)
    }

    @Test
    fun withoutInstallPermissionTheSettingsOpenAndTheButtonsReturn() {
        val activity = openShop()
        val dialog = updateDialog()
        allowInstalls(false)
        dialog.findViewById<View>(R.id.btn_update).performClick()

        // Without the permission, no download is expected; the app starts the unknown-sources
        // settings screen instead. The dialog stays open, with the buttons row visible again and
        // the progress row gone.
        assertTrue(idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(activity).nextStartedActivity.action)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.ll_buttons).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.ll_progress).visibility)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun cancelClosesTheDialogAndRemovesAPartialDownload() {
        val activity = openShop()
        val dialog = updateDialog()
        // A 100-byte file is written at the manager's own `apkFile` path before cancel, so the
        // final check shows that cancel deletes whatever partial file is there. `parentFile` is
        // created first in case the folder does not exist yet.
        val partial = UpdateDownloadManager(activity).apkFile.apply { parentFile?.mkdirs(); writeBytes(ByteArray(100)) }
        dialog.findViewById<View>(R.id.btn_cancel).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(partial.exists())
    }

    /** The version rule: only a server version above the manifest's versionCode (1) opens the dialog. */
    @Test
    fun sameVersionOnTheServerOpensNoDialog() {
        restartServerWithAppVersion(1)

        val activity = openShop()
        // The wait ends only when the store state holds a `Success` whose result version is 1, so
        // the server reply has been read. The extra `idle()` then lets any dialog that result
        // would post get shown before the check.
        assertTrue(idleUntil { (activity.viewModel.storeState.value as? ApiResult.Success)?.data?.result?.version == 1 })
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getShownDialogs().any { it is DownloadProgressDialog })
    }

    /** The download reports rising progress up to 100 and a failed request as an error. */
    @Test
    fun downloadReportsProgressAndFailure() {
        val manager = UpdateDownloadManager(RuntimeEnvironment.getApplication())
        val progress = mutableListOf<Int>()
        var done: File? = null
        // `download` takes the URL and three callbacks: progress percent, the finished file, and
        // an error message. Here the error callback fails the test.
        manager.download(server.baseUrl() + "app.apk", { progress += it }, { done = it }, { error("unexpected: $it") })
        assertTrue(idleUntil { done != null })
        // Progress must end at 100 and never go down, which comparing the list with its sorted
        // copy checks. The saved file must hold all 4096 bytes the test expects from the server.
        assertEquals(100, progress.last())
        assertEquals(progress.sorted(), progress)
        assertEquals(4096L, done!!.length())

        var failure: String? = null
        // No route serves missing.apk, and the failure text is expected to carry the resulting
        // HTTP status, 404.
        manager.download(server.baseUrl() + "missing.apk", {}, { error("unexpected") }, { failure = it })
        assertTrue(idleUntil { failure != null })
        assertEquals("下载失败：404", failure)
    }
}
