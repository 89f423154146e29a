/*
 * Exercises the date and address pickers under Robolectric. `DatePickerDialog` and `DatePicker`
 * are checked for keeping dates inside a set range, with `turnTo` standing in for a user's scroll
 * of a `NumberPicker`. `WheelView` is dragged with synthetic touch events and must snap to the
 * nearer row. `AddressSelector` is checked for cascading from province to city to area over the
 * city data it loads.
 */
package com.quarovik.basemodel.view

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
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
        // Shows a fresh dialog set to the given date and range (start year, month and day, then
        // end year, month and day), presses confirm, and returns what the listener received, or
        // null if it was never called. Each call uses its own tag.
        fun confirmed(year: Int, month: Int, day: Int, vararg range: Int): Triple<Int, Int, Int>? {
            var picked: Triple<Int, Int, Int>? = null
            val dialog = DatePickerDialog.newInstance(year, month, day)
            dialog.setDateRange(range[0], range[1], range[2], range[3], range[4], range[5])
            dialog.onDateSelectedListener = { y, m, d -> picked = Triple(y, m, d) }
            dialog.show(activity.supportFragmentManager, "date$year")
            shadowOf(Looper.getMainLooper()).idle()
            dialog.dialog!!.findViewById<Button>(R.id.btnConfirm).performClick()
            return picked
        }
        // 1850 lies before the range start, so the confirmed date is raised to the start,
        // 1900-1-1.
        assertEquals(Triple(1900, 1, 1), confirmed(1850, 5, 5, 1900, 1, 1, 2000, 12, 31))
        // An initial date in the future stays when the range reaches it.
        assertEquals(Triple(2030, 5, 5), confirmed(2030, 5, 5, 2000, 1, 1, 2040, 12, 31))

        // With no range set, a date in the year 2999 is pulled back to the current year.
        val picker = DatePicker(activity)
        picker.setDate(2999, 1, 1)
        val today = Calendar.getInstance()
        assertEquals(today.get(Calendar.YEAR), picker.getSelectedDate().first)
    }

    /** What a user's turn of the wheel does: the value changes and the picker's listener hears it. */
    private fun NumberPicker.turnTo(newValue: Int) {
        val old = value
        value = newValue
        // Setting `value` does not call the listener, and `NumberPicker` has no getter for it, so
        // the private listener field is read by reflection and called by hand with the old and new
        // values.
        val listener = NumberPicker::class.java.getDeclaredField("mOnValueChangeListener").apply { isAccessible = true }
        (listener.get(this) as NumberPicker.OnValueChangeListener).onValueChange(this, old, newValue)
    }

    @Test
    fun monthAndDayWheelsStayInsideTheRange() {
        val picker = DatePicker(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        // Range 2000-03-10 to 2020-06-15 with 2020-05-20 selected. In the end year the month wheel
        // tops out at 6, and turning to June lowers day 20 to 15 and caps the day wheel at 15.
        // Moving to the start year 2000 keeps June 15 and raises the month floor to 3; in March
        // the day floor becomes 10.
        picker.setDateRange(2000, 3, 10, 2020, 6, 15)
        picker.setDate(2020, 5, 20)
        val month = picker.findViewById<NumberPicker>(R.id.monthPicker)
        val day = picker.findViewById<NumberPicker>(R.id.dayPicker)
        assertEquals(6, month.maxValue)
        month.turnTo(6)
        assertEquals(Triple(2020, 6, 15), picker.getSelectedDate())
        assertEquals(15, day.maxValue)
        picker.findViewById<NumberPicker>(R.id.yearPicker).turnTo(2000)
        assertEquals(Triple(2000, 6, 15), picker.getSelectedDate())
        assertEquals(3, month.minValue)
        month.turnTo(3)
        assertEquals(10, day.minValue)
    }

    @Test
    fun wheelDraggedPastHalfARowSelectsTheNeighbourAndAnEmptyWheelSelectsNothing() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val wheel = WheelView(activity)
        activity.setContentView(wheel, ViewGroup.LayoutParams(300, 500)) // rows of 100 px
        shadowOf(Looper.getMainLooper()).idle()
        wheel.setItems(listOf("a", "b", "c", "d"))
        wheel.setSelected(2)
        // The listener is attached after `setSelected(2)`, so only the drags below are recorded.
        // Going from index 2, a 60 px drag passes half of a 100 px row (50) and gives index 1, and
        // the 70 px drag back gives 2.
        val picked = mutableListOf<Int>()
        wheel.onItemSelectedListener = { picked += it }
        fun drag(target: WheelView, dy: Float) {
            val t = SystemClock.uptimeMillis()
            // Each drag is a down at y 200, one move to 200 + dy and an up at that same point, all
            // with one timestamp and at x 10.
            for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 200f, MotionEvent.ACTION_MOVE to 200f + dy, MotionEvent.ACTION_UP to 200f + dy)) {
                target.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0))
            }
            shadowOf(Looper.getMainLooper()).idle() // the snap runs for 300 ms
        }
        drag(wheel, 60f) // down past half a row: the row above
        drag(wheel, -70f) // up past half a row: the row below
        assertEquals(listOf(1, 2), picked)

        val empty = WheelView(activity)
        activity.setContentView(empty)
        empty.onItemSelectedListener = { picked += it }
        // A wheel with no items must not call the listener even for a tap, so `picked` stays [1,
        // 2].
        drag(empty, 0f)
        assertEquals(listOf(1, 2), picked)
    }

    @Test
    fun addressSelectorLoadsCityDataAndCascades() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val selector = AddressSelector(activity)
        // A new selector starts on the first province, its first city and that city's first area.
        // Choosing province index 1 resets city and area to that province's first entries, and
        // choosing city index 1 there changes the area to that city's first.
        val first = selector.getSelectedAddress()
        assertEquals(listOf("北京市", "北京市", "东城区"), listOf(first.province?.name, first.city?.name, first.area?.name))

        selector.findViewById<WheelView>(R.id.provinceWheel).setSelected(1)
        val second = selector.getSelectedAddress()
        assertEquals(listOf("广东省", "广州市", "荔湾区"), listOf(second.province?.name, second.city?.name, second.area?.name))

        selector.findViewById<WheelView>(R.id.cityWheel).setSelected(1)
        assertEquals("罗湖区", selector.getSelectedAddress().area?.name)
    }
}
