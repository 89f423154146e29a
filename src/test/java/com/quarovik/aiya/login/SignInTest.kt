/*
 * Login and session tests against the server provided by ShopTest. They cover the SMS code request
 * and its 60-second countdown, the phone-length rule, and when login is enabled. A successful
 * login stores uid, openid and token and opens the shop WebView. Three failure cases each show
 * their own toast. The last tests check the agreement links, and that an expired session clears
 * the stored data and cookies and restarts login. Logout and Mine's exit must both confirm first.
 * Stored values are read back from DataStoreUtil by blocking on the first value of its flow.
 */
package com.quarovik.aiya.login

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.CookieManager
import com.quarovik.aiya.MainActivity
import com.quarovik.aiya.R
import com.quarovik.aiya.ShopTest
import com.quarovik.aiya.home.MineFragment
import com.quarovik.aiya.web.WebViewActivity
import com.quarovik.basemodel.network.NetworkServiceFactory
import com.quarovik.basemodel.utils.DataStoreUtil
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.time.Duration

/** Jobs 4 to 7: SMS code, log in, session expiry and log out, against the stand-in server. */
class SignInTest : ShopTest() {
    private val mobile = "13800000001"
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * This blocks on the first value the DataStore flow gives for the key. An empty string means
     * nothing is stored.
     */
    private fun stored(key: String) = runBlocking { DataStoreUtil.getInstance().getString(key).first() }

    /**
     * The wait with a never-true condition lets start-up work settle before the test goes on.
     */
    private fun openLogin(): LoginActivity =
        Robolectric.buildActivity(LoginActivity::class.java).setup().get().also { idleUntil(100) { false } }

    /**
     * The idle lets the input observers update loginEnabled before it is read.
     */
    private fun LoginActivity.fill(phone: String, code: String, agree: Boolean) {
        binding.etPhone.setText(phone)
        binding.etCode.setText(code)
        binding.cbAgreement.isChecked = agree
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun LoginActivity.requestCode() {
        binding.btnGetCode.performClick()
        // This waits until the server has recorded a code for the number and a toast has appeared.
        assertTrue(idleUntil { server.codeFor(mobile) != null && ShadowToast.getTextOfLatestToast() != null })
    }

    /** Logs in against baseUrl and returns the toast shown, once one is. */
    private fun loginToastAt(baseUrl: String): String {
        // The property points NetworkServiceFactory at the given server. It is set before the
        // activity opens.
        System.setProperty(NetworkServiceFactory.BASE_URL_PROPERTY, baseUrl)
        val login = openLogin()
        login.fill(mobile, "123456", true)
        login.binding.btnLogin.performClick()
        // The longer limit leaves room for the unreachable-server case.
        assertTrue(idleUntil(20000) { ShadowToast.getTextOfLatestToast() != null })
        // A failed login keeps the login screen open and hides its loading dialog.
        assertFalse(login.isFinishing)
        assertFalse(login.mLoading!!.isShowing)
        return ShadowToast.getTextOfLatestToast()
    }

    private fun confirm(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        // The idle lets the dialog's click handler do its work before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun smsCodeIsSentAndTheButtonCountsDownSixtySeconds() {
        val login = openLogin()
        login.fill(mobile, "", false)
        login.requestCode()
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast())
        assertEquals("60秒后重试", login.binding.btnGetCode.text.toString())
        assertFalse(login.binding.btnGetCode.isEnabled)
        // At 59 seconds the button is still counting down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertFalse(login.binding.btnGetCode.isEnabled)
        // 59 + 2 = 61 seconds, which passes the 60-second mark, so the label and enabled state
        // reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("获取验证码", login.binding.btnGetCode.text.toString())
        assertTrue(login.binding.btnGetCode.isEnabled)
    }

    @Test
    fun aNumberOfAnotherLengthSendsNoCode() {
        val login = openLogin()
        // The numbers are empty and ten digits, both different from the eleven-digit mobile.
        for (phone in listOf("", "1380000000")) {
            login.fill(phone, "", false)
            login.binding.btnGetCode.performClick()
            // This wait gives any request that was wrongly made time to reach the server.
            idleUntil(300) { false }
            assertNull(server.codeFor(phone))
            assertTrue(login.binding.btnGetCode.isEnabled)
            assertNull(ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun theIssuedCodeLogsInAndOpensTheShop() {
        val login = openLogin()
        login.fill(mobile, "", true)
        login.requestCode()
        // The code the server issued for this number is used, so the login succeeds.
        login.fill(mobile, server.codeFor(mobile), true)
        login.binding.btnLogin.performClick()
        assertTrue(idleUntil { login.isFinishing })
        val shop = shadowOf(login).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, shop.component!!.className)
        assertTrue(shop.getStringExtra("url")!!.endsWith("&openid=openid-test-1"))
        assertEquals("1", stored("uid"))
        assertEquals("openid-test-1", stored("openid"))
        assertTrue(stored("token").isNotEmpty())
    }

    @Test
    fun loginIsEnabledOnlyWithElevenCharactersACodeAndTheAgreement() {
        val login = openLogin()
        // Each case after the first breaks one rule: a ten-character number, an empty code, or an
        // unticked agreement.
        val cases = listOf(
            Triple(mobile, "123456", true) to true,
            Triple("1380000000", "123456", true) to false,
            Triple(mobile, "", true) to false,
            Triple(mobile, "123456", false) to false,
        )
        for ((input, enabled) in cases) {
            login.fill(input.first, input.second, input.third)
            // The triple's text is the failure message, so it names the case that failed.
            assertEquals(input.toString(), enabled, login.viewModel.loginEnabled.value)
        }
    }

    @Test
    fun loginFailuresShowTheirMessageAndStay() {
        // No code was requested in this test, so 123456 is refused and the wrong-code toast shows.
        assertEquals("验证码错误", loginToastAt(server.baseUrl()))
        ShadowToast.reset()

        // Port 0 picks a free port. Every path answers status 1 with an empty uid and token.
        val noUser = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        noUser.createContext("/") { exchange ->
            val body = """{"status":1,"result":{"user":{"uid":"","token":""}}}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        noUser.start()
        try {
            // A reply with an empty user gives the generic login-failure toast.
            assertEquals("登录失败", loginToastAt("http://127.0.0.1:${noUser.address.port}/"))
        } finally {
            // The server is stopped in finally, so its port is freed even if the assertion fails.
            noUser.stop(0)
        }
        ShadowToast.reset()
        // The same URL now has no server behind it, so the network-error toast shows.
        assertEquals("网络异常", loginToastAt("http://127.0.0.1:${noUser.address.port}/"))
        // None of the three failures stored a token.
        assertEquals("", stored("token"))
    }

    @Test
    fun agreementLinksOpenTheirPages() {
        val text = openLogin().binding.tvAgreement
        val spanned = text.text as Spanned
        // Each clickable span is clicked directly. The started intent is turned into one string,
        // so a single regex checks class, title and URL.
        val pages = spanned.getSpans(0, spanned.length, ClickableSpan::class.java).map {
            it.onClick(text)
            shadowOf(app).nextStartedActivity.let { i -> "${i.component!!.shortClassName} ${i.getStringExtra("title")} ${i.getStringExtra("url")}" }
        }
        assertEquals(2, pages.size)
        // The message argument shows the actual string when the match fails.
        assertTrue(pages[0], pages[0].matches(Regex(".*WebViewActivity 用户协议 .*r=index\\.agreement")))
        assertTrue(pages[1], pages[1].matches(Regex(".*WebViewActivity 隐私政策 .*r=index\\.privacy")))
    }

    @Test
    fun anExpiredSessionClosesEveryScreenClearsTheDataAndOpensLogin() {
        // An expired session is seeded straight into the DataStore, next to a cookie.
        runBlocking {
            DataStoreUtil.getInstance().saveString("uid", "1")
            DataStoreUtil.getInstance().saveString("token", "expired")
            DataStoreUtil.getInstance().saveString("openid", "openid-test-1")
        }
        CookieManager.getInstance().setCookie("http://127.0.0.1/", "sid=1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val logout = Robolectric.buildActivity(LogoutActivity::class.java).setup().get()
        // Opening the Mine tab makes the app use the expired token. The test expects both open
        // activities to finish.
        main.binding.bottomNavigation.selectedItemId = R.id.nav_mine
        assertTrue(idleUntil(15000) { main.isFinishing && logout.isFinishing })
        assertTrue(idleUntil { stored("token").isEmpty() && stored("uid").isEmpty() && stored("openid").isEmpty() })
        // The session end also clears the WebView cookies.
        assertNull(CookieManager.getInstance().getCookie("http://127.0.0.1/"))
        val login = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // The flags must be exactly NEW_TASK and CLEAR_TASK, so login starts in a cleared task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags)
    }

    @Test
    fun logoutConfirmsThenEndsTheSessionAndCancelDoesNothing() {
        signIn()
        val logout = Robolectric.buildActivity(LogoutActivity::class.java).setup().get()
        logout.binding.tvLogout.performClick()
        confirm(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(logout.isFinishing)
        // Cancel keeps the token that signIn stored.
        assertEquals("test-token-1", stored("token"))
        logout.binding.tvLogout.performClick()
        confirm(DialogInterface.BUTTON_POSITIVE)
        assertTrue(idleUntil { logout.isFinishing && stored("token").isEmpty() })
    }

    @Test
    fun minesExitConfirmsThenOpensLogin() {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomNavigation.selectedItemId = R.id.nav_mine
        // The idle lets the tab change finish, so the Mine fragment exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val mine = host.childFragmentManager.primaryNavigationFragment as MineFragment
        mine.binding.tvExit.performClick()
        confirm(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(main.isFinishing)
        mine.binding.tvExit.performClick()
        confirm(DialogInterface.BUTTON_POSITIVE)
        // After confirming, the activity finishes and the token is cleared. Login is then started.
        assertTrue(idleUntil { main.isFinishing && stored("token").isEmpty() })
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
