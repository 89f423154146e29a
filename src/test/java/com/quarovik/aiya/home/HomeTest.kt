/*
 * Tests for MainActivity's bottom navigation and its home tab. The tab tests check that switching
 * tabs keeps only home below the current one, and that two back presses leave the app. The home
 * test waits for the server's banners, categories and stores, then checks which screen each one
 * opens. DentalAdapter is also tested on its own to show how it packs categories into columns of
 * two. A last test checks that a failed load hides the loading dialog.
 */
package com.quarovik.aiya.home

import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.quarovik.aiya.MainActivity
import com.quarovik.aiya.R
import com.quarovik.aiya.ShopTest
import com.quarovik.aiya.adapte.DentalAdapter
import com.quarovik.aiya.bean.BannerBean
import com.quarovik.aiya.shops.HomePageNineSquareGridActivity
import com.quarovik.aiya.shops.ShoppingCentreActivity
import com.quarovik.aiya.stores.StoreDetailsActivity
import com.quarovik.aiya.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 11 and 12: MainActivity's tabs and back, and the home tab. */
class HomeTest : ShopTest() {

    private fun openMain() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * The home fragment is the primary navigation fragment in the nav host's child fragment
     * manager.
     */
    private fun home(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment as HomeFragment

    /**
     * The banner ViewPager2 sits inside a view from the basemodel module, under that module's
     * viewPager id.
     */
    private fun banners(fragment: HomeFragment) = fragment.binding.viewPager2.findViewById<ViewPager2>(com.quarovik.basemodel.R.id.viewPager)

    /**
     * Loaded means both the banner adapter and the store adapter have items. The ?: 0 treats an
     * adapter not yet set as empty.
     */
    private fun loaded(fragment: HomeFragment) = (banners(fragment).adapter?.itemCount ?: 0) > 0 &&
        (fragment.binding.yiyuanRecyclerView.adapter?.itemCount ?: 0) > 0

    @Test
    fun tabsKeepOnlyHomeBelowAndDoubleBackLeaves() {
        signIn()
        val activity = openMain()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        // Switching back and forth between the non-home tabs must always leave home as the only
        // entry below. So tabs replace each other instead of stacking.
        for (tab in listOf(R.id.nav_cart, R.id.nav_mine, R.id.nav_cart, R.id.nav_mine)) {
            activity.binding.bottomNavigation.selectedItemId = tab
            // The Boolean from idleUntil is ignored here. The back-stack assertion that follows
            // does the check.
            idleUntil { nav.currentDestination?.id == tab }
            assertEquals(R.id.nav_home, nav.previousBackStackEntry?.destination?.id)
        }
        activity.binding.bottomNavigation.selectedItemId = R.id.nav_home
        idleUntil { nav.currentDestination?.id == R.id.nav_home }
        // Going back to home leaves nothing below it.
        assertNull(nav.previousBackStackEntry)

        // Back is pressed on the Mine tab: the first shows the hint, the second leaves the app.
        activity.binding.bottomNavigation.selectedItemId = R.id.nav_mine
        idleUntil { nav.currentDestination?.id == R.id.nav_mine }
        // The first back press only shows the hint toast and keeps the activity.
        activity.onBackPressed()
        assertEquals("再按一次退出 App", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun homeShowsServerBannersCategoriesAndStoresAndOpensTheirScreens() {
        val activity = openMain()
        val fragment = home(activity)
        assertTrue(idleUntil { loaded(fragment) })
        val shadow = shadowOf(activity)

        // Banners come in the server's display order; a tap opens the link in the web view.
        assertEquals(3, banners(fragment).adapter!!.itemCount)
        ((banners(fragment).getChildAt(0) as RecyclerView).getChildAt(0)).performClick()
        val web = shadow.nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        // The banner's link is resolved against the server's base URL.
        assertEquals(server.baseUrl() + "index.php?r=page.clinic", web.getStringExtra("url"))

        // Five categories in three columns of two; the second of the first column is 牙膏.
        val categories = fragment.binding.recyclerView
        // Five categories in columns of two give ceil(5 / 2) = 3 adapter items.
        assertEquals(3, categories.adapter!!.itemCount)
        // cl2 is the lower cell of the first column.
        categories.getChildAt(0).findViewById<android.view.View>(R.id.cl2).performClick()
        val grid = shadow.nextStartedActivity
        assertEquals(HomePageNineSquareGridActivity::class.java.name, grid.component?.className)
        assertEquals("牙膏", grid.getBundleExtra("bundle")!!.getString("title"))
        assertEquals(server.baseUrl() + "img/category-in.png", grid.getBundleExtra("bundle")!!.getString("imageUrl"))

        val stores = fragment.binding.yiyuanRecyclerView
        assertEquals(3, stores.adapter!!.itemCount)
        // The second store row carries store id "2".
        stores.getChildAt(1).performClick()
        val store = shadow.nextStartedActivity
        assertEquals(StoreDetailsActivity::class.java.name, store.component?.className)
        assertEquals("2", store.getStringExtra("STORE_ID"))

        fragment.binding.linearLayout.performClick()
        assertEquals(ShoppingCentreActivity::class.java.name, shadow.nextStartedActivity.component?.className)
    }

    @Test
    fun categoriesFillColumnsOfTwoAndAnOddLastColumnHasOneCell() {
        val names = listOf("a", "b", "c", "d", "e")
        val clicked = mutableListOf<String>()
        val adapter = DentalAdapter(names.map { BannerBean.Result.Category(name = it) })
        // The listener gets the category and its flat index across all columns.
        adapter.setOnItemClickListener { item, index -> clicked += "${item.name}$index" }
        assertEquals(3, adapter.itemCount)
        // Four categories fill exactly two columns.
        assertEquals(2, DentalAdapter(names.take(4).map { BannerBean.Result.Category(name = it) }).itemCount)
        val parent = RecyclerView(RuntimeEnvironment.getApplication()).apply { layoutManager = LinearLayoutManager(context) }
        // Each of the three columns is bound into a fresh holder, with no layout pass needed.
        val rows = (0 until 3).map { row -> adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, row) } }
        // Column i shows items 2i and 2i + 1. The missing sixth item leaves an empty text.
        assertEquals(listOf("a", "b", "c", "d", "e", ""), rows.flatMap { listOf(it.tvText.text.toString(), it.tvText2.text.toString()) })
        rows.forEach { it.cl.performClick(); it.cl2.performClick() }
        // The empty cell in the last column reports no click, so there are only five entries,
        // indexes 0 to 4.
        assertEquals(listOf("a0", "b1", "c2", "d3", "e4"), clicked)

        // A holder that showed two categories and is reused for the odd last column hides its second.
        adapter.bindViewHolder(rows[0], 2)
        // Binding the last column into a holder that showed two cells hides the second cell.
        assertEquals(android.view.View.INVISIBLE, rows[0].cl2.visibility)
        adapter.bindViewHolder(rows[0], 0)
        // Binding a full column again shows it, so the bind must set visibility both ways.
        assertEquals(android.view.View.VISIBLE, rows[0].cl2.visibility)
    }

    @Test
    fun aFailedLoadHidesTheSpinner() {
        // The server is stopped before the tab opens, so the load ends in NetworkError.
        server.stop()
        val fragment = home(openMain())
        assertTrue(idleUntil { fragment.viewModel.storeState.value is com.quarovik.basemodel.network.ApiResult.NetworkError })
        // One more idle lets the state observer run and close mLoading.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(fragment.mLoading!!.isShowing)
    }
}
