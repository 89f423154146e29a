/*
 * Checks the base module's helpers under Robolectric: the Alipay result parser and helper, the
 * DataStore wrapper, sticky EventBus events, the JSON helpers, LiveData setting, the two dialog
 * helpers and the safe navigation extensions. Tests that need a window build a plain `Activity` or
 * `FragmentActivity` through `setup`. The pay and confirm tests idle the main looper, so that work
 * posted there has run before they check the result.
 */
package com.quarovik.basemodel.utils

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.quarovik.basemodel.R
import com.quarovik.basemodel.navigation.safeNavigate
import com.quarovik.basemodel.navigation.safeNavigateUp
import com.quarovik.basemodel.view.DialogUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @Test
    fun payResultParserReadsResultStatus() {
        // resultStatus 9000 is success and 6001 is a user cancel; an empty map gives the
        // empty-result text. Any other status is a failure whose text joins the status and the
        // memo, as in "4000, unpaid".
        assertEquals(PayResult(true, "支付成功"), PayResultParser.parse(mapOf("resultStatus" to "9000")))
        assertEquals(PayResult(false, "用户取消支付"), PayResultParser.parse(mapOf("resultStatus" to "6001")))
        assertEquals(PayResult(false, "支付结果为空"), PayResultParser.parse(emptyMap()))
        assertEquals(PayResult(false, "支付失败: 4000, unpaid"), PayResultParser.parse(mapOf("resultStatus" to "4000", "memo" to "unpaid")))
    }

    @Test
    fun alipayHelperReportsUnpaidAndAnEmptyOrder() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val results = mutableListOf<PayResult>()
        val callback = object : PayCallback {
            override fun onPayResult(result: PayResult) {
                results.add(result)
            }
        }
        // An empty order string is refused at once, and the callback runs before `pay` returns, so
        // `results` holds exactly one entry.
        AlipayHelper(activity).pay("", callback)
        assertEquals(PayResult(false, "订单信息为空"), results.single())

        // A non-empty order reaches the stub `PayTask`, which never pays. The result arrives
        // later, so the loop idles the main looper for up to five seconds until a second result is
        // in.
        AlipayHelper(activity).pay("app_id=1&biz_content=x", callback)
        val deadline = System.currentTimeMillis() + 5000
        while (results.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertFalse(results[1].isSuccess)
    }

    @Test
    fun dataStoreRoundTripAndClearAll() = runBlocking {
        val store = DataStoreUtil.getInstance()
        // A key never written reads as the empty string, and after `clearAll` the saved token
        // reads as empty again. The store is one shared instance, so its state carries across
        // tests.
        assertEquals("", store.getString("token").first())
        store.saveString("token", "abc")
        assertEquals("abc", store.getString("token").first())
        store.clearAll()
        assertEquals("", store.getString("token").first())
    }

    @Test
    fun eventBusUtilsKeepsAndRemovesStickyEvents() {
        EventBusUtils.postSticky(EventBusData("700", null))
        assertEquals("700", EventBusUtils.getStickyEvent(EventBusData::class.java)?.tyep)
        EventBusUtils.removeStickyEvent(EventBusData::class.java)
        assertNull(EventBusUtils.getStickyEvent(EventBusData::class.java))
    }

    @Test
    fun jsonUtilsRoundTrip() {
        val json = JsonUtils.toJson(PayResult(true, "ok"))
        assertEquals(PayResult(true, "ok"), JsonUtils.fromJson(json, PayResult::class.java))
        // Text that is not JSON gives null instead of throwing.
        assertNull(JsonUtils.fromJson("not json", PayResult::class.java))
    }

    @Test
    fun setOrPostSetsAtOnceOnTheMainThread() {
        val data = MutableLiveData<String>()
        // Robolectric runs the test on the main thread, so `setOrPost` sets the value at once and
        // it can be read without idling the looper.
        data.setOrPost("now")
        assertEquals("now", data.value)
    }

    @Test
    fun loadingDialogShowsItsText() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = DialogUitil.showLoadingDialog(activity, "请稍候")
        assertTrue(dialog.isShowing)
        assertEquals("请稍候", dialog.findViewById<TextView>(R.id.text).text.toString())
    }

    @Test
    fun confirmDialogRunsThePositiveAction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var confirmed = false
        DialogUtils.showConfirmDialog(activity, message = "确定?", positiveText = "确定", negativeText = "取消", onPositiveClick = { confirmed = true })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling runs any work the click posted before the flag is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(confirmed)
    }

    @Test
    fun safeNavigationIsSkippedWithoutANavController() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // The fragment sits in a plain activity with no navigation host, so it has no
        // `NavController`. `safeNavigate` must return without throwing, and `safeNavigateUp` must
        // report false.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.safeNavigate(1)
        assertFalse(fragment.safeNavigateUp())
    }
}
