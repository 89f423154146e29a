/*
 * Drives the order screen end to end under Robolectric against the shop server that ShopTest
 * provides. Items reach OrderActivity as a sticky BuyersBean event, the screen prices them and
 * shows the default address, and then payment is attempted. Orders can also be placed directly
 * through shopCall. The web page's JavaScript bridge, taken from the shadowed WebView, is called
 * directly in place of taps inside web pages such as address choice or the order list. Each
 * payment attempt is expected to end in a failure toast, so the tests tell which path ran by the
 * toast text.
 */
package com.quarovik.aiya.order

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quarovik.aiya.Const
import com.quarovik.aiya.MainActivity
import com.quarovik.aiya.R
import com.quarovik.aiya.ShopTest
import com.quarovik.aiya.bean.BuyersBean
import com.quarovik.aiya.home.MineFragment
import com.quarovik.aiya.web.WebViewActivity
import com.quarovik.basemodel.utils.EventBusUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URLEncoder

class OrderTest : ShopTest() {

    /**
     * Places an order for one product through the server API and returns its id. The goods list is
     * JSON, URL-encoded because it travels in a form body, with an empty optionid. The id is
     * pulled out by regex, so an answer without an orderid fails on the null assertion.
     */
    private fun buyDirect(goodsid: String, total: Int): String {
        val goods = URLEncoder.encode("[{\"goodsid\":\"$goodsid\",\"total\":\"$total\",\"optionid\":\"\"}]", "UTF-8")
        return Regex("\"orderid\":\"(\\d+)\"").find(shopCall("order.pay.orderPay", "goods=$goods&dflag=0"))!!.groupValues[1]
    }

    /**
     * Gathers the text of every TextView under a view, depth first, so one contains check can find
     * a value anywhere on the screen; views that are neither groups nor text views add nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    /**
     * The sticky post must come before the activity is built so OrderActivity can read the items
     * as it starts; the wait ends only when the priced result has arrived and one row per item is
     * laid out.
     */
    private fun openOrder(fromcart: String, vararg items: BuyersBean.Item0): OrderActivity {
        EventBusUtils.postSticky(BuyersBean(items.toList()))
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderActivity::class.java).putExtra("fromcart", fromcart)
        val order = Robolectric.buildActivity(OrderActivity::class.java, intent).setup().get()
        assertTrue(idleUntil { order.binding.oResult != null && order.binding.recyclerView.childCount == items.size })
        return order
    }

    /**
     * Builds a WebViewActivity for the intent and returns the object registered on its WebView
     * under the name android, so tests can call the page's bridge methods directly.
     */
    private fun bridge(intent: Intent): WebViewActivity.AndroidInterface {
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        return shadowOf(web.binding.webView).getJavascriptInterface("android") as WebViewActivity.AndroidInterface
    }

    /**
     * An empty string when no toast has been shown, so startsWith and equality checks never meet
     * null.
     */
    private fun latestToast() = ShadowToast.getTextOfLatestToast()?.toString() ?: ""

    @Test
    fun orderPricesChoosesAddressAndPaysUnpaid() {
        signIn()
        // Goods 1 twice and goods 6 once make three pieces, the count the summary text is expected
        // to show.
        val order = openOrder("1", BuyersBean.Item0("1", "2", ""), BuyersBean.Item0("6", "1", ""))
        val shown = texts(order.binding.root)
        // goods, counts, goods price 44.30, freight 10.00 (under 99), total 54.30, default address
        listOf("软毛牙刷", "美白牙膏", "￥44.30", "￥10.00", "￥54.30", "共3件，需付：", "张三13800000001", "科技园路1号")
            .forEach { assertTrue("$it in $shown", shown.contains(it)) }

        // Tapping the address row starts a web page, so the test waits for the start request and
        // then checks its target.
        order.binding.constraintLayout.performClick()
        assertTrue(idleUntil { shadowOf(order).peekNextStartedActivity() != null })
        val addressPage = shadowOf(order).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, addressPage.component!!.className)
        // Choosing address id 1 through the bridge is what the order screen reacts to; the name
        // line must then match that address.
        bridge(addressPage).onAddressSelected("1")
        assertTrue(idleUntil { order.binding.info?.id == "1" }) // the chosen address, looked up by id
        assertEquals("张三13800000001", order.binding.textView18.text.toString())

        order.binding.tvPay.performClick()
        assertTrue(idleUntil { latestToast().startsWith("支付失败") })
        // Beyond the failure prefix, the toast is expected to carry 4000 from the payment answer.
        assertTrue(latestToast().contains("4000"))
    }

    @Test
    fun mineOrderPagePaysTheOrderTheBridgeNames() {
        signIn()
        val orderid = buyDirect("2", 1)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomNavigation.selectedItemId = R.id.nav_mine
        // Idling lets the tab switch's fragment transaction run before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val mine = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as MineFragment
        val entries = ArrayList<View>()
        // The unpaid entry is found by its visible text; the first match is the one tapped.
        mine.binding.root.findViewsWithText(entries, "待付款", View.FIND_VIEWS_WITH_TEXT)
        entries.first().performClick()
        assertTrue(idleUntil { shadowOf(main).peekNextStartedActivity() != null })
        // The bridge method named showToast is given the order id, and the test expects a payment
        // attempt for that order to follow.
        bridge(shadowOf(main).nextStartedActivity).showToast(orderid)
        assertTrue(idleUntil { latestToast().startsWith("支付失败") })
    }

    @Test
    fun cartGoodsReachCaculateAndPayAndTheCartDropsThem() {
        signIn()
        // The cart is filled with the same goods the order carries, so the later cart check can
        // show them removed.
        shopCall("member.cart.addApp&id=1&total=2")
        shopCall("member.cart.addApp&id=3&total=1")
        val order = openOrder("1", BuyersBean.Item0("1", "2", ""), BuyersBean.Item0("3", "1", ""))
        // The priced result must list the goods in the order they were sent, with their counts as
        // strings.
        assertEquals(listOf("1" to "2", "3" to "1"), order.binding.oResult!!.goods!!.map { it!!.goodsid to it.total })
        assertEquals("224.80", order.binding.oResult!!.realprice) // 25.80 + 199.00, no freight over 99
        order.binding.tvPay.performClick()
        assertTrue(idleUntil { latestToast().startsWith("支付失败") })
        // the server priced the paid order from the goods sent, and fromcart "1" took them out of the cart
        assertTrue(shopCall("member.cart.getList").contains("\"list\":[]"))
    }

    @Test
    fun payStatusZeroShowsTheServerMessage() {
        signIn()
        val order = openOrder("0", BuyersBean.Item0("24", "20", "")) // stock 25
        buyDirect("24", 10) // someone else buys meanwhile
        // With 25 in stock, the 10 taken by the direct order leave 15, fewer than the 20 on this
        // screen, so the payment answer has status 0 and its message is shown as it came.
        order.binding.tvPay.performClick()
        assertTrue(idleUntil { latestToast() == "正畸护理套装 库存不足" })

        // An order-information page with a blank url; the bridge is given an id that no order has,
        // and the server's message is expected as the toast.
        val orders = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("type", Const.ORDER_INFORMATION).putExtra("url", "about:blank")
        bridge(orders).showToast("999")
        assertTrue(idleUntil { latestToast() == "订单不存在" })
    }
}
