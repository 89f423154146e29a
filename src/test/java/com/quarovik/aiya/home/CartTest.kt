/*
 * Cart tests, using items put on the server through shopCall before the screen loads. The first
 * test drives the cart tab through its views: selecting rows, price totals, and checkout to
 * OrderActivity, which posts a sticky BuyersBean. In manage mode it deletes after a confirm
 * dialog, and checks the result both on screen and on the server. The second test calls
 * CartViewModel directly to check the totals and the select-all flag. It also checks which cart
 * ids the delete request sends.
 */
package com.quarovik.aiya.home

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import com.quarovik.aiya.MainActivity
import com.quarovik.aiya.R
import com.quarovik.aiya.adapte.CartAdapter
import com.quarovik.aiya.ShopTest
import com.quarovik.aiya.bean.BuyersBean
import com.quarovik.aiya.bean.CartBean
import com.quarovik.aiya.order.OrderActivity
import com.quarovik.basemodel.network.ApiResult
import com.quarovik.basemodel.utils.EventBusUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

class CartTest : ShopTest() {

    /**
     * The route adds goods id with the given quantity. shopCall returns the response body as text,
     * which is searched again later in the test.
     */
    private fun addToCart(goodsid: String, total: Int) =
        shopCall("member.cart.addApp&id=$goodsid&total=$total")

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The row at this position must already be laid out, or the !! throws. The idle lets the
     * selection change reach the total and the checkboxes.
     */
    private fun CartFragment.tick(position: Int) {
        binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<CheckBox>(R.id.checkBox).performClick()
        idle()
    }

    /**
     * The latest dialog must be an AlertDialog. Its positive button is the confirm.
     */
    private fun confirmLatestDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun cartTabSelectsTotalsChecksOutAndDeletes() {
        signIn()
        addToCart("1", 2) // 12.90 each
        addToCart("6", 1) // 18.50
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.bottomNavigation.selectedItemId = R.id.nav_cart
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val cart = host.childFragmentManager.primaryNavigationFragment as CartFragment
        val b = cart.binding
        // This waits until both rows are bound, so tick(0) can find its holder.
        assertTrue(idleUntil { b.recyclerView.findViewHolderForAdapterPosition(1) != null })

        // Nothing is selected yet, so checkout only shows a toast and starts no activity.
        b.btnCheckout.performClick()
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast())
        cart.tick(0)
        // One row of goods 1 with quantity 2 gives 2 × 12.90 = 25.80.
        assertEquals("¥ 25.80", b.tvTotalPrice.text.toString())
        b.checkBoxAll.performClick(); idle()
        // Select-all adds the 18.50 item: 25.80 + 18.50 = 44.30.
        assertEquals("¥ 44.30", b.tvTotalPrice.text.toString())
        // checkout reads the list that the adapter shows, which it diffs off the main thread
        assertTrue(idleUntil { (b.recyclerView.adapter as CartAdapter).currentList.all { it.isSelected } })

        b.btnCheckout.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(OrderActivity::class.java.name, started.component!!.className)
        assertEquals("1", started.getStringExtra("fromcart"))
        // The sticky event lists goods id and quantity in cart order, with an empty third field.
        assertEquals(listOf(BuyersBean.Item0("1", "2", ""), BuyersBean.Item0("6", "1", "")),
            EventBusUtils.getStickyEvent(BuyersBean::class.java)!!.list)

        // 管理: the button deletes the selected after a confirm
        b.tvManage.performClick(); idle()
        // In manage mode the same button is relabelled and deletes instead of checking out.
        assertEquals("删除", b.btnCheckout.text.toString())
        b.checkBoxAll.performClick(); idle() // none selected
        // Only the goods 1 row is selected, so only it should be deleted.
        cart.tick(0)
        b.btnCheckout.performClick()
        confirmLatestDialog()
        // Locally, only goods 6 is left.
        assertTrue(idleUntil { cart.viewModel.cartItems.value!!.map { it.goodsid } == listOf("6") })
        // The server's cart list agrees: goods 1 is gone and goods 6 remains.
        assertTrue(shopCall("member.cart.getList").let { !it.contains("\"goodsid\":\"1\"") && it.contains("\"goodsid\":\"6\"") })

        b.checkBoxAll.performClick(); idle()
        b.btnCheckout.performClick()
        confirmLatestDialog()
        // When the last items are deleted, the empty layout shows and the list hides.
        assertTrue(idleUntil { b.layoutEmpty.visibility == View.VISIBLE && b.recyclerView.visibility == View.GONE })
    }

    @Test
    fun selectionSelectAllTotalAndDeleteIds() {
        signIn()
        for (g in 1..7) addToCart("$g", 1) // cart ids 1..7
        // The view model is used without a fragment. Results are read from its LiveData after
        // polling.
        val vm = CartViewModel()
        vm.loadCartItems()
        assertTrue(idleUntil { vm.storeState.value is ApiResult.Success })
        // The server's list is replaced with fixed prices through the mutable backing field, so
        // the totals are exact. Item 0 costs 12.5 with quantity 2; the other six cost 3.0 each
        // with quantity 1.
        vm._cartItems.value = (vm.storeState.value as ApiResult.Success<CartBean>).data.result.list
            .mapIndexed { i, it -> it.copy(marketprice = if (i == 0) 12.5 else 3.0, total = if (i == 0) 2 else 1) }

        vm.toggleItemSelection(0)
        vm.toggleItemSelection(1)
        assertEquals(28.0, vm.totalPrice.value!!, 0.001) // 12.5 x 2 + 3.0 x 1
        assertEquals(false, vm.allSelected.value)
        vm.toggleSelectAll()
        assertEquals(true, vm.cartItems.value!!.all { it.isSelected })
        // With all seven selected: 12.5 × 2 + 6 × 3.0 = 43.0.
        assertEquals(25.0 + 6 * 3.0, vm.totalPrice.value!!, 0.001)
        vm.toggleItemSelection(2) // one off: select-all drops
        assertEquals(false, vm.allSelected.value)
        vm.toggleItemSelection(2) // all on again: select-all follows
        assertEquals(true, vm.allSelected.value)
        // Select-all while everything is selected clears every row, so the total drops to 0.
        vm.toggleSelectAll()
        assertEquals(0.0, vm.totalPrice.value!!, 0.001)

        vm.toggleItemSelection(3) // id 4
        vm.toggleItemSelection(6) // id 7
        // Clearing the log means the match below can only hit the delete request.
        ShadowLog.clear()
        vm.removeSelectedItems()
        assertTrue(idleUntil { vm.deleteState.value is ApiResult.Success })
        // The logged request ends with the selected ids 4 and 7 as ",4,7".
        assertTrue(ShadowLog.getLogs().any { it.msg.endsWith(":,4,7") })
        // deleteState holds the server's list after the delete, with ids 4 and 7 removed.
        assertEquals(listOf("1", "2", "3", "5", "6"),
            (vm.deleteState.value as ApiResult.Success<CartBean>).data.result.list.map { it.id })
    }
}
