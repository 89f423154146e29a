package com.quarovik.basemodel.view

import android.os.Looper
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.quarovik.basemodel.R
import com.quarovik.basemodel.view.city.AddressSelector
import com.quarovik.basemodel.view.city.WheelView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ViewsTest {

    @Test
    fun datePickerDialogKeepsTheDateInItsRange() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var picked: Triple<Int, Int, Int>? = null
        val dialog = DatePickerDialog.newInstance(1850, 5, 5)
        dialog.setDateRange(1900, 1, 1, 2000, 12, 31)
        dialog.onDateSelectedListener = { y, m, d -> picked = Triple(y, m, d) }
        dialog.show(activity.supportFragmentManager, "date")
        shadowOf(Looper.getMainLooper()).idle()
        dialog.dialog!!.findViewById<Button>(R.id.btnConfirm).performClick()
        assertEquals(Triple(1900, 1, 1), picked)

        val picker = DatePicker(activity)
        picker.setDate(2999, 1, 1)
        val today = Calendar.getInstance()
        assertEquals(today.get(Calendar.YEAR), picker.getSelectedDate().first)
    }

    @Test
    fun addressSelectorLoadsCityDataAndCascades() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val selector = AddressSelector(activity)
        val first = selector.getSelectedAddress()
        assertEquals(listOf("北京市", "北京市", "东城区"), listOf(first.province?.name, first.city?.name, first.area?.name))

        selector.findViewById<WheelView>(R.id.provinceWheel).setSelected(1)
        val second = selector.getSelectedAddress()
        assertEquals(listOf("广东省", "广州市", "荔湾区"), listOf(second.province?.name, second.city?.name, second.area?.name))

        selector.findViewById<WheelView>(R.id.cityWheel).setSelected(1)
        assertEquals("罗湖区", selector.getSelectedAddress().area?.name)
    }
}
