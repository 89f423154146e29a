/*
 * Tests for the Mine tab of MainActivity after signIn. The first test waits for the member's name,
 * phone and six section lists, with 4, 2, 2, 1, 1 and 1 entries. It then clicks entries one by
 * one, each time consuming the started intent. Web entries must carry the signed-in openid in
 * their URL; the icons open native screens; exit shows a confirm dialog. The second test recreates
 * the activity after opening an order page and checks the page is not opened again.
 */
package com.quarovik.aiya.home

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quarovik.aiya.MainActivity
import com.quarovik.aiya.R
import com.quarovik.aiya.ShopTest
import com.quarovik.aiya.guanyu.GuanYuActivity
import com.quarovik.aiya.login.LogoutActivity
import com.quarovik.aiya.settings.SettingsActivity
import com.quarovik.aiya.web.WebViewActivity
import com.quarovik.aiya.web.WebViewTest.Companion.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 19: the Mine tab of MainActivity. */
class MineTest : ShopTest() {

    /**
     * The view tree is searched depth first, and the first TextView whose text matches exactly is
     * returned. Null means no such view.
     */
    private fun firstTextView(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstTextView(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun showsTheMemberAndSectionsAndEveryEntryOpensWhatItNames() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.bottomNavigation.selectedItemId = R.id.nav_mine
        lateinit var mine: MineFragment
        // mine is assigned inside the polling lambda because the fragment may not exist until the
        // tab change completes. It is looked up again on each poll.
        assertTrue(idleUntil {
            mine = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as MineFragment
            // The sixth section having its entry is taken as the point where all lists have
            // loaded.
            texts(mine.binding.root).containsAll(listOf("测试用户", "13800000001")) && mine.binding.recyclerViewSix.adapter!!.itemCount == 1
        })
        val b = mine.binding
        val sections = listOf(b.recyclerViewOne, b.recyclerViewTwo, b.recyclerViewThree, b.recyclerViewFour, b.recyclerViewFive, b.recyclerViewSix)
        assertEquals(listOf(4, 2, 2, 1, 1, 1), sections.map { it.adapter!!.itemCount })

        // Some entries start their activity only after async work, so the helper waits for an
        // intent. It then removes that intent, so each call sees only the start caused by its own
        // click.
        fun opened(click: () -> Unit): Intent {
            click()
            assertTrue(idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
            return shadowOf(activity).nextStartedActivity
        }
        // The first row's holder must be laid out, or the !! throws.
        fun entry(list: RecyclerView) = list.findViewHolderForAdapterPosition(0)!!.itemView

        val base = server.baseUrl()
        val favourite = opened { entry(b.recyclerViewTwo).performClick() }
        assertEquals(WebViewActivity::class.java.name, favourite.component?.className)
        assertEquals("我的收藏", favourite.getStringExtra("title"))
        // The URL joins the server base, the route, the sign parameter and the openid from signIn.
        assertEquals("${base}index.php?r=member.favorite&sign=YOUR_SIGN&openid=openid-test-1", favourite.getStringExtra("url"))
        assertEquals("${base}index.php?r=help.index&sign=YOUR_SIGN&openid=openid-test-1",
            opened { entry(b.recyclerViewSix).performClick() }.getStringExtra("url"))

        val order = opened { firstTextView(b.root, "待收货")!!.performClick() }
        assertEquals("订单信息", order.getStringExtra("title"))
        // This order entry adds status=2 after the openid.
        assertTrue(order.getStringExtra("url")!!.let { it.contains("r=order&") && it.endsWith("&openid=openid-test-1&status=2") })

        val address = opened { b.ivAddress.performClick() }
        assertEquals("地址管理", address.getStringExtra("title"))
        assertTrue(address.getStringExtra("url")!!.endsWith("r=member.addressapp&sign=YOUR_SIGN&openid=openid-test-1"))

        assertEquals(SettingsActivity::class.java.name, opened { b.ivSte.performClick() }.component?.className)
        assertEquals(GuanYuActivity::class.java.name, opened { b.ivWe.performClick() }.component?.className)
        assertEquals(LogoutActivity::class.java.name, opened { b.ivLogout.performClick() }.component?.className)

        // Exit only shows the confirm dialog here. No button is pressed.
        b.tvExit.performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(confirm.isShowing)
        assertEquals("确认退出吗？", shadowOf(confirm).message.toString())
    }

    @Test
    fun anOpenedOrderPageDoesNotOpenAgainWhenTheTabIsRecreated() {
        signIn()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().binding.bottomNavigation.selectedItemId = R.id.nav_mine
        // The cast with as? gives null while the Mine fragment is not current, for example just
        // after recreate.
        fun mine() = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as? MineFragment
        assertTrue(idleUntil { mine()?.let { firstTextView(it.binding.root, "待收货") } != null })
        firstTextView(mine()!!.binding.root, "待收货")!!.performClick()
        // The order intent is removed here, so any intent seen after recreate must come from a
        // replayed click.
        assertTrue(idleUntil { shadowOf(controller.get()).nextStartedActivity != null })

        controller.recreate()
        assertTrue(idleUntil { mine() != null })
        // The call is expected to return false: no activity starts while it waits.
        assertFalse(idleUntil(500) { shadowOf(controller.get()).peekNextStartedActivity() != null })
    }
}
