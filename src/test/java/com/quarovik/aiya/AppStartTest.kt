/*
 * Checks under Robolectric that the app under test is AppApplication, that BaseApplication records
 * that same object, and that launching SplashActivity on a first start shows a PrivacyDialog.
 */
package com.quarovik.aiya

import android.os.Looper
import com.quarovik.aiya.dialog.PrivacyDialog
import com.quarovik.aiya.splash.SplashActivity
import com.quarovik.basemodel.BaseApplication
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app's start: Robolectric creates AppApplication and launches SplashActivity. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun firstStartShowsThePrivacyDialog() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is AppApplication)
        // The running application must be the very object that BaseApplication holds.
        assertSame(app, BaseApplication.instance.application)

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Runs the main looper's pending tasks so work posted during start-up, such as showing the
        // dialog, is done before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // The latest dialog is the one shown last.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is PrivacyDialog && dialog.isShowing)
    }
}
