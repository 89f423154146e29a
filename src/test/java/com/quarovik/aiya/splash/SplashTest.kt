/*
 * Tests the splash flow. SplashActivity shows PrivacyDialog until the agreed version stored in
 * privacy_prefs matches the current policy, and then routes by whether a token is stored. Link
 * spans in the dialog text open WebViewActivity pages. Agreeing needs the box ticked, then stores
 * the version and starts login. Each test idles a fixed time after building the splash so its
 * delayed steps run.
 */
package com.quarovik.aiya.splash

import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.quarovik.aiya.R
import com.quarovik.aiya.ShopTest
import com.quarovik.aiya.dialog.PrivacyDialog
import com.quarovik.aiya.login.LoginActivity
import com.quarovik.aiya.web.WebViewActivity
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
import org.robolectric.shadows.ShadowToast

/** Jobs 2 and 3: privacy consent on the splash, then routing by the stored token. */
class SplashTest : ShopTest() {
    /**
     * These getters read the application and its preferences each time they are used.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("privacy_prefs", Context.MODE_PRIVATE)

    private fun startSplash(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The condition never holds, so the splash's delayed steps, showing the dialog or routing,
        // get the whole wait to run.
        idleUntil(1000) { false }
        return splash
    }

    /** The next started activity of the application, waiting for it when it is started off the main thread. */
    private fun nextStarted(): android.content.Intent {
        var intent: android.content.Intent? = null
        // nextStartedActivity removes the intent from the queue, so each poll keeps what it took.
        assertTrue(idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null })
        return intent!!
    }

    @Test
    fun firstStartConsentLinksAgreeAndNextStartSkipsTheDialog() {
        val splash = startSplash()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyDialog
        val content = dialog.findViewById<TextView>(R.id.tv_privacy_content)
        // The spans come in text order: the first must open the privacy page and the second the
        // agreement page.
        val links = (content.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        val pages = links.map { link ->
            link.onClick(content)
            // Each intent is taken right after its click, so every link reads its own page.
            shadowOf(splash).nextStartedActivity.let { it.component!!.className to it.getStringExtra("title") + " " + it.getStringExtra("url") }
        }
        assertEquals(WebViewActivity::class.java.name, pages[0].first)
        assertTrue(pages[0].second, pages[0].second.startsWith("隐私政策 ") && pages[0].second.endsWith("r=index.privacy"))
        assertTrue(pages[1].second, pages[1].second.startsWith("用户协议 ") && pages[1].second.endsWith("r=index.agreement"))

        dialog.findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        dialog.findViewById<Button>(R.id.btn_agree).performClick()
        assertFalse(dialog.isShowing)
        // Agreeing stores version "1.0", which later starts compare against.
        assertEquals("1.0", prefs.getString("agreed_version", null))
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)

        startSplash()
        // The latest dialog is still the first one, so the second start showed no new dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun agreeWithTheBoxUntickedWarnsAndStays() {
        startSplash()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyDialog
        val agree = dialog.findViewById<Button>(R.id.btn_agree)
        val box = dialog.findViewById<CheckBox>(R.id.cb_agree)
        // The agree button stays disabled until the box is ticked, and unticking disables it
        // again.
        assertFalse(agree.isEnabled)
        box.isChecked = true
        assertTrue(agree.isEnabled)
        box.isChecked = false
        // performClick calls the listener even on a disabled button, so the test reaches the
        // warning path.
        agree.performClick()
        assertEquals(app.getString(R.string.privacy_agreement_required), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertNull(prefs.getString("agreed_version", null))
    }

    @Test
    fun aNewPolicyVersionShowsTheDialogAgain() {
        // A stored version older than the current policy makes the dialog show again.
        prefs.edit().putString("agreed_version", "0.9").commit()
        startSplash()
        assertTrue((ShadowDialog.getLatestDialog() as? PrivacyDialog)?.isShowing == true)
    }

    @Test
    fun aStoredTokenOpensTheShopWithTheStoredOpenid() {
        // With the current version agreed and a stored sign-in, routing skips login and opens the
        // shop page, whose URL must end with the stored openid.
        prefs.edit().putString("agreed_version", "1.0").commit()
        signIn()
        val splash = startSplash()
        val intent = nextStarted()
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getStringExtra("url")!!.endsWith("&openid=openid-test-1"))
        // The splash finishes itself once it has routed.
        assertTrue(idleUntil { splash.isFinishing })
    }
}
