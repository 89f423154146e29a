/*
 * Opens the app's activities one by one under Robolectric, with the ShopTest server running, and
 * checks that each uses its data-bound layout as content. It also switches MainActivity's bottom
 * navigation between tabs, and checks which screen ActivityManager reports after another one is
 * destroyed.
 */
package com.quarovik.aiya

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.navigation.findNavController
import com.quarovik.aiya.guanyu.GuanYuActivity
import com.quarovik.aiya.home.CartFragment
import com.quarovik.aiya.home.HomeFragment
import com.quarovik.aiya.home.MineFragment
import com.quarovik.aiya.login.LoginActivity
import com.quarovik.aiya.login.LogoutActivity
import com.quarovik.aiya.order.OrderActivity
import com.quarovik.aiya.settings.SettingsActivity
import com.quarovik.aiya.shops.HomePageNineSquareGridActivity
import com.quarovik.aiya.shops.ShoppingCentreActivity
import com.quarovik.aiya.shops.details.DetailsActivity
import com.quarovik.aiya.splash.SplashActivity
import com.quarovik.aiya.stores.StoreDetailsActivity
import com.quarovik.aiya.web.WebViewActivity
import com.quarovik.basemodel.ui.BaseDataBindingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Every activity that the manifest declares opens with its layout, against the stand-in server. */
class ScreensTest : ShopTest() {

    /**
     * setClass sets the target on the caller's intent, so any extras it carries are kept; setup
     * takes the activity through create, start and resume.
     */
    private fun open(activityClass: Class<out Activity>, intent: Intent = Intent()): Activity {
        val activity = Robolectric.buildActivity(activityClass, intent.setClass(RuntimeEnvironment.getApplication(), activityClass)).setup().get()
        // Runs work that the screen posted while starting, such as answers from the server, before
        // the layout is checked.
        shadowOf(Looper.getMainLooper()).idle()
        val binding = (activity as BaseDataBindingActivity<*, *>).binding
        // Fails naming the screen when the binding's root is not the first child of the content
        // view; a screen that is not a BaseDataBindingActivity fails on the cast above.
        assertSame(activityClass.simpleName, binding.root, activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        return activity
    }

    @Test
    fun everyActivityOpensWithItsLayout() {
        open(SplashActivity::class.java)
        open(LoginActivity::class.java)
        open(LogoutActivity::class.java)
        open(WebViewActivity::class.java, Intent().putExtra("title", "爱牙世家").putExtra("url", Const.HOME))
        open(OrderActivity::class.java)
        open(SettingsActivity::class.java)
        open(GuanYuActivity::class.java)
        // This screen gets its title inside a nested Bundle under "bundle", not as a plain extra.
        open(HomePageNineSquareGridActivity::class.java, Intent().putExtra("bundle", Bundle().apply { putString("title", "种植牙") }))
        open(ShoppingCentreActivity::class.java)
        open(DetailsActivity::class.java, Intent().putExtra("details_id", "1"))
        open(StoreDetailsActivity::class.java, Intent().putExtra("STORE_ID", "1"))
    }

    @Test
    fun mainActivityOpensHomeCartAndMineTabs() {
        // Cast so the bound bottomNavigation view can be reached directly.
        val activity = open(MainActivity::class.java) as MainActivity
        val navController = activity.findNavController(R.id.nav_host_fragment)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // mapOf keeps insertion order, so the loop goes cart, mine, then home; starting from home,
        // each selection is a real change of tab.
        val tabs = mapOf(R.id.nav_cart to CartFragment::class.java, R.id.nav_mine to MineFragment::class.java, R.id.nav_home to HomeFragment::class.java)
        // The first destination shown is HomeFragment.
        assertTrue(host.childFragmentManager.primaryNavigationFragment is HomeFragment)
        for ((tab, fragment) in tabs) {
            activity.binding.bottomNavigation.selectedItemId = tab
            // Lets the navigation transaction finish before the destination is checked.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(tab, navController.currentDestination?.id)
            // The nav host's primary navigation fragment is the destination now shown.
            assertTrue(fragment.isInstance(host.childFragmentManager.primaryNavigationFragment))
        }
    }

    @Test
    fun aClosedScreenLeavesTheListOfOpenScreens() {
        // A user is stored before the two screens open.
        signIn()
        // The about screen is kept open and never destroyed.
        val about = Robolectric.buildActivity(GuanYuActivity::class.java).setup()
        // Settings goes through its whole lifecycle, so only its removal can make the about screen
        // the current one.
        Robolectric.buildActivity(SettingsActivity::class.java).setup().pause().stop().destroy()
        // Expects ActivityManager to report the about screen, the one still open.
        assertSame(about.get(), com.quarovik.basemodel.ui.ActivityManager.getActivity())
    }
}
