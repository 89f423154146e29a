/*
 * Exercises the product page. DetailsActivity hosts DetailsFragment in its nav host and loads the
 * product whose id the intent carries. Its two bottom buttons open ConfirmQuantityBottomSheet,
 * which either adds to the cart through the server or starts OrderActivity. Cart contents are read
 * back through HomeRepository rather than the UI, so checks reflect what the server holds. Other
 * tests force the store state back to loading, recreate the activity or stop the server, to check
 * that early taps open one sheet, that a recreated sheet goes away and that a failed load hides
 * the loading dialog.
 */
package com.quarovik.aiya.shops

import android.content.Intent
import android.widget.TextView
import com.quarovik.aiya.HomeRepository
import com.quarovik.aiya.R
import com.quarovik.aiya.ShopTest
import com.quarovik.aiya.bean.BuyersBean
import com.quarovik.aiya.dialog.ConfirmQuantityBottomSheet
import com.quarovik.aiya.order.OrderActivity
import com.quarovik.aiya.shops.details.DetailsActivity
import com.quarovik.aiya.shops.details.DetailsFragment
import com.quarovik.basemodel.network.ApiResult
import com.quarovik.basemodel.utils.EventBusUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Receives the items that buy-now posts for OrderActivity. */
/** Job 16: the product page, the quantity sheet, add to cart and buy now. */
class DetailsTest : ShopTest() {

    /**
     * The wait ends when the title text is non-empty, which is taken as the product being bound.
     */
    private fun openProduct(id: String): DetailsActivity {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailsActivity::class.java).putExtra("details_id", id)
        val activity = Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as DetailsFragment
        assertTrue(idleUntil { fragment.binding.productTitle.text.isNotEmpty() })
        return activity
    }

    /** Taps the button and returns the quantity sheet that it opens. */
    private fun sheetFrom(activity: DetailsActivity, button: TextView): ConfirmQuantityBottomSheet {
        button.performClick()
        // The sheet is stored inside the wait so the last lookup survives it; the wait also needs
        // the sheet's view, since its buttons do not exist before that.
        var sheet: ConfirmQuantityBottomSheet? = null
        assertTrue(idleUntil {
            sheet = activity.supportFragmentManager.findFragmentByTag("ConfirmQuantityBottomSheet") as ConfirmQuantityBottomSheet?
            sheet?.view != null
        })
        return sheet!!
    }

    private fun ConfirmQuantityBottomSheet.tap(id: Int) = requireView().findViewById<TextView>(id).performClick()
    private fun ConfirmQuantityBottomSheet.quantity() = requireView().findViewById<TextView>(R.id.quantity).text.toString()

    /**
     * The repository flow is read until its first non-Loading value, and the cast fails the test
     * on any other result. Totals are summed over every cart line of the goods id, with a null
     * total counted as 0, so absent goods give 0.
     */
    private fun cartTotalOf(goodsId: String) = runBlocking {
        val cart = HomeRepository(RuntimeEnvironment.getApplication()).getCartList("member.cart.getList", "1", "test-token-1")
            .first { it !is ApiResult.Loading } as ApiResult.Success
        cart.data.result.list.filter { it.goodsid == goodsId }.sumOf { it.total ?: 0 }
    }

    @Test
    fun productPageAddsTheChosenQuantityToTheCartAndBuysOneItemNow() {
        val activity = openProduct("6")
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as DetailsFragment
        assertEquals("美白牙膏", fragment.binding.productTitle.text.toString())

        val add = sheetFrom(activity, activity.binding.tvAddShoppingCart)
        // One increase from the starting 1 gives 2, the total then expected in the cart.
        add.tap(R.id.increaseButton)
        add.tap(R.id.buyButton)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "成功" })
        assertEquals(2, cartTotalOf("6"))

        val buy = sheetFrom(activity, activity.binding.tvPurchased)
        assertEquals("立即购买", buy.requireView().findViewById<TextView>(R.id.buyButton).text.toString())
        // Two increases give 3; buy now hands that single item to OrderActivity as a sticky
        // BuyersBean with fromcart "0", and the cart total stays at 2.
        buy.tap(R.id.increaseButton)
        buy.tap(R.id.increaseButton)
        buy.tap(R.id.buyButton)
        val order = shadowOf(activity).nextStartedActivity
        assertEquals(OrderActivity::class.java.name, order.component?.className)
        assertEquals("0", order.getStringExtra("fromcart"))
        assertEquals(listOf(BuyersBean.Item0("6", "3", "")), EventBusUtils.getStickyEvent(BuyersBean::class.java)!!.list)
        assertEquals(2, cartTotalOf("6"))
    }

    @Test
    fun quantityNeverDropsBelowOneAndAnyStatusButOneFails() {
        // Product 10 is out of stock: the server answers status 0.
        val activity = openProduct("10")
        val sheet = sheetFrom(activity, activity.binding.tvAddShoppingCart)
        // Decreasing at 1 stays at 1, and going up to 2 then down twice also ends at 1.
        sheet.tap(R.id.decreaseButton)
        assertEquals("1", sheet.quantity())
        sheet.tap(R.id.increaseButton)
        sheet.tap(R.id.decreaseButton)
        sheet.tap(R.id.decreaseButton)
        assertEquals("1", sheet.quantity())
        sheet.tap(R.id.buyButton)
        // The status 0 answer for this product gives the failure toast, and nothing enters the
        // cart.
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "失败" })
        assertEquals(0, cartTotalOf("10"))
    }

    private fun sheets(activity: DetailsActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<ConfirmQuantityBottomSheet>()

    @Test
    fun tapsBeforeTheProductLoadsOpenOneSheetAndARecreatedSheetCloses() {
        // The controller is kept so the same activity can be recreated later in the test.
        val controller = Robolectric.buildActivity(DetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DetailsActivity::class.java).putExtra("details_id", "6"))
        signIn()
        val activity = controller.setup().get()
        assertTrue(idleUntil { activity.viewModel.storeState.value is ApiResult.Success })
        // The product is loading again when the buttons are tapped.
        val state = activity.viewModel.storeState as MutableStateFlow
        val loaded = state.value
        state.value = ApiResult.Loading
        activity.binding.tvAddShoppingCart.performClick()
        activity.binding.tvAddShoppingCart.performClick()
        activity.binding.tvPurchased.performClick()
        state.value = loaded
        idleUntil(300) { false }
        // Three taps during loading leave only one sheet, the one from the last tap, whose button
        // shows the buy-now text.
        assertEquals(listOf("立即购买"), sheets(activity).map { it.buttonText })

        // After recreation, no quantity sheet may remain in the new activity's fragment manager.
        controller.recreate()
        idleUntil(300) { false }
        assertEquals(emptyList<ConfirmQuantityBottomSheet>(), sheets(controller.get()))
    }

    @Test
    fun aFailedLoadHidesTheSpinner() {
        // Stopping the server before the activity starts makes its first load end in NetworkError.
        server.stop()
        val activity = Robolectric.buildActivity(DetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DetailsActivity::class.java).putExtra("details_id", "6")).setup().get()
        assertTrue(idleUntil { activity.viewModel.storeState.value is ApiResult.NetworkError })
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as DetailsFragment
        // The extra idle lets any hiding of the loading dialog that follows the error run before
        // the check.
        idleUntil(100) { false }
        assertFalse(fragment.mLoading!!.isShowing)
    }
}
