/*
 * Covers three shop screens: the category page built from a bundle, the store page loaded by id,
 * and ShoppingCentreActivity with its paged product grid. Images are checked through the request
 * Glide keeps in a view tag, so the test sees which URL was asked for without a download. For the
 * centre, the grid is read as goods ids from the ProductAdapter's current list. After each action
 * the test waits for the exact ids the server returns: scrolling to the end, refreshing,
 * searching, sorting or filtering by category. Reflection reaches the refresh listener and the
 * scroll listeners that the views do not expose.
 */
package com.quarovik.aiya.shops

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quarovik.aiya.R
import com.quarovik.aiya.ShopTest
import com.quarovik.aiya.adapte.ProductAdapter
import com.quarovik.aiya.shops.details.DetailsActivity
import com.quarovik.aiya.stores.StoreDetailsActivity
import com.quarovik.basemodel.network.ApiResult
import com.quarovik.aiya.stores.ui.notifications.StoreDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 13 to 15: the category page, the store page and the shopping centre. */
class ShoppingCentreTest : ShopTest() {

    /**
     * setClass fills in the component on the caller's intent, so its extras are kept; an empty
     * intent is used when none is given.
     */
    private fun <T : android.app.Activity> open(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get()

    /** The model of the image request that Glide holds for an image view. */
    private fun imageOf(view: ImageView) = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)?.toString() ?: ""

    @Test
    fun categoryPageShowsTheTitleAndImageItWasHanded() {
        val image = server.baseUrl() + "img/category-in.png"
        val activity = open(HomePageNineSquareGridActivity::class.java,
            Intent().putExtra("bundle", Bundle().apply { putString("title", "牙膏"); putString("imageUrl", image) }))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The title is the second child of relativeLayout, and the image is the first child of
        // main's third child, so these checks depend on that layout order.
        assertEquals("牙膏", (activity.binding.relativeLayout.getChildAt(1) as TextView).text.toString())
        assertTrue(imageOf((activity.binding.main.getChildAt(2) as ViewGroup).getChildAt(0) as ImageView).contains("[model=$image,"))
    }

    @Test
    fun storePageLoadsTheStoreByIdShowsItsPictureAndBackCloses() {
        val activity = open(StoreDetailsActivity::class.java, Intent().putExtra("STORE_ID", "2"))
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_store_details)!!
            .childFragmentManager.primaryNavigationFragment as StoreDetailsFragment
        // The store picture is found by its position in the fragment's layout.
        val picture = ((fragment.binding.root as ViewGroup).getChildAt(2) as ViewGroup).getChildAt(0) as ImageView
        assertTrue(idleUntil { imageOf(picture).contains("[model=${server.baseUrl()}img/store-in.png,") })
        fragment.binding.imageView.performClick()
        // The back tap finishes the activity at once, so no wait is needed.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun failedLoadsHideTheLoading() {
        server.stop()
        val store = open(StoreDetailsActivity::class.java, Intent().putExtra("STORE_ID", "2"))
        val fragment = store.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_store_details)!!
            .childFragmentManager.primaryNavigationFragment as StoreDetailsFragment
        // With the server down, the store page must still end with its loading dialog hidden.
        assertTrue(idleUntil { fragment.mLoading?.isShowing == false })

        // The result goes into the shared field because the helper functions below read the grid
        // through it.
        centre = open(ShoppingCentreActivity::class.java)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "网络异常" })
        assertTrue(idleUntil { !centre.binding.swipeRefreshLayout.isRefreshing })
        assertFalse(centre.mLoading!!.isShowing)
    }

    private lateinit var centre: ShoppingCentreActivity
    /**
     * Each getter reads the current binding, so the helpers follow whichever centre activity is
     * open.
     */
    private val adapter get() = centre.binding.rvProducts.adapter as ProductAdapter
    /**
     * Ids are parsed as Int, so a missing or non-numeric id fails the test.
     */
    private fun ids() = adapter.currentList.map { it.id!!.toInt() }
    /**
     * Waits until the grid shows exactly these ids in this order; on failure the message prints
     * what was shown.
     */
    private fun showsIds(expected: List<Int>) = assertTrue("showing ${ids()}", idleUntil { ids() == expected })
    private fun scrollToEnd() = centre.binding.rvProducts.scrollToPosition(adapter.itemCount - 1)
    private fun sortButton(i: Int) = centre.binding.linearLayout3.getChildAt(i)
    /**
     * Reads which drawable resource the end-side compound drawable of the price button's text was
     * made from; it names the sort direction.
     */
    private fun priceArrow() = shadowOf(((sortButton(2) as LinearLayout).getChildAt(0) as TextView).compoundDrawables[2]).createdFromResId

    @Test
    fun shoppingCentrePagesRefreshesAndSearches() {
        centre = open(ShoppingCentreActivity::class.java)
        showsIds((1..10).toList())
        // The first page holds ids 1 to 10 in a grid of two columns.
        assertEquals(2, (centre.binding.rvProducts.layoutManager as GridLayoutManager).spanCount)

        scrollToEnd()
        // Reaching the last row loads page 2 and appends it, giving 1 to 20.
        showsIds((1..20).toList())
        // A pull starts at the top of the list and reloads page 1.
        centre.binding.rvProducts.scrollToPosition(0)
        // The refresh listener is private, so it is taken by reflection and called directly to
        // imitate a pull.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(centre.binding.swipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        showsIds((1..10).toList())

        centre.binding.editText.setText("牙线")
        centre.binding.tvSearch.performClick()
        // Searching for the text returns only goods 16, 17 and 20.
        showsIds(listOf(16, 17, 20))
    }

    @Test
    fun eachSortSendsItsOrderThenCategoryFiltersAndAProductOpens() {
        centre = open(ShoppingCentreActivity::class.java)
        showsIds((1..10).toList())
        sortButton(1).performClick()
        showsIds(listOf(16, 6, 2, 10, 11, 1, 7, 8, 13, 21))
        // Each press of the price button flips the order and swaps the arrow drawable; the default
        // sort afterwards sets the arrow back to its neutral drawable.
        sortButton(2).performClick()
        showsIds(listOf(16, 2, 20, 10, 1, 17, 8, 5, 19, 6))
        assertEquals(R.drawable.ic_svg_shen, priceArrow())
        sortButton(2).performClick()
        showsIds(listOf(3, 18, 25, 24, 21, 4, 23, 15, 22, 11))
        assertEquals(R.drawable.ic_svg_jiang, priceArrow())
        sortButton(0).performClick()
        showsIds((1..10).toList())
        assertEquals(R.drawable.ic_svg_shen1, priceArrow())

        // The category panel opens from the fourth button; the third category is 漱口水.
        sortButton(3).performClick()
        assertEquals(View.VISIBLE, centre.binding.recyclerView.visibility)
        assertTrue(idleUntil { centre.binding.recyclerView.childCount == 5 })
        // The third category row filters the grid to goods 11 to 15.
        centre.binding.recyclerView.getChildAt(2).performClick()
        showsIds((11..15).toList())

        // The second row shows goods 12, and tapping inside it must open DetailsActivity with that
        // id as a string.
        centre.binding.rvProducts.getChildAt(1).findViewById<View>(R.id.tv_sales).performClick()
        val details = shadowOf(centre).nextStartedActivity
        assertEquals(DetailsActivity::class.java.name, details.component?.className)
        assertEquals("12", details.getStringExtra("details_id"))
    }

    @Test
    fun pagesAdvanceOnlyOnLoadMoreAndOnlyAnEmptyFirstPageShowsTheEmptyView() {
        centre = open(ShoppingCentreActivity::class.java)
        showsIds((1..10).toList())
        scrollToEnd()
        showsIds((1..20).toList())
        scrollToEnd()
        showsIds((1..25).toList())
        // With 25 goods at 10 per page, pages 1 to 3 hold 1 to 25.
        assertEquals(3, centre.viewModel.currentPage)
        // Page 4 is empty: nothing is appended and the list stays.
        scrollToEnd()
        assertTrue(idleUntil { (centre.viewModel.storeState.value as? ApiResult.Success)?.data?.result?.list?.isEmpty() == true })
        // The page counter still advances to 4 on an empty answer, but the list is kept and the
        // empty view stays hidden.
        assertEquals(4, centre.viewModel.currentPage)
        assertEquals((1..25).toList(), ids())
        assertEquals(View.GONE, centre.binding.emptyViewContainer.visibility)

        centre.binding.editText.setText("无此商品")
        centre.binding.tvSearch.performClick()
        assertTrue(idleUntil { centre.binding.emptyViewContainer.visibility == View.VISIBLE })
        assertEquals(View.GONE, centre.binding.rvProducts.visibility)
        // An empty search result shows the empty view, hides the grid and resets the page counter
        // to 1.
        assertEquals(1, centre.viewModel.currentPage)
    }

    @Test
    fun scrollEventsDuringALoadAskForTheNextPageOnce() {
        centre = open(ShoppingCentreActivity::class.java)
        showsIds((1..10).toList())
        // The view model and the screen each ask for page 1 at the start, and the second answer
        // can come after the first is shown: it is let in before the scroll.
        idleUntil(timeoutMs = 500) { false }
        centre.binding.rvProducts.scrollToPosition(adapter.itemCount - 1)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The scroll listeners are private, so the list is taken by reflection and exactly one
        // listener is expected.
        val listeners = RecyclerView::class.java.getDeclaredField("mScrollListeners").apply { isAccessible = true }
        val onScroll = (listeners.get(centre.binding.rvProducts) as List<*>).filterIsInstance<RecyclerView.OnScrollListener>().single()
        // Three downward scrolls during one load must ask for page 2 only once, leaving ids 1 to
        // 20 and page 2 rather than 3.
        repeat(3) { onScroll.onScrolled(centre.binding.rvProducts, 0, 10) }
        showsIds((1..20).toList())
        assertEquals(2, centre.viewModel.currentPage)
    }
}
