/*
 * Checks the profile settings screen. SettingsActivity loads the signed-in user into its view
 * model, then fills two edit fields, the birth date and the city line. The date dialog and the
 * address wheels can change these before the save. After a save, the screen is opened again to
 * confirm the server kept the values. The last test writes straight into the view model's private
 * result flow through reflection, then stops the server, to reach the paths where a save leaves
 * the screen open.
 */
package com.quarovik.aiya.settings

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import com.quarovik.aiya.ShopTest
import com.quarovik.aiya.bean.UserInfoBean
import com.quarovik.basemodel.network.ApiResult
import com.quarovik.basemodel.view.DatePicker
import com.quarovik.basemodel.view.city.WheelView
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 20: the profile form, the date and city pickers and the save. */
class SettingsTest : ShopTest() {

    /**
     * Signing in comes before the activity is built so its first load is made for the signed-in
     * user; the wait ends once the view model's data flow holds a value.
     */
    private fun openSettings(): SettingsActivity {
        signIn()
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertTrue(idleUntil { activity.viewModel.data.value != null })
        return activity
    }

    /**
     * The first two children of linearLayout4 are cast to the two edit fields in order, so a
     * layout that put another view first would fail the cast.
     */
    private fun edits(a: SettingsActivity) = (0 until 2).map { a.binding.linearLayout4.getChildAt(it) as EditText }

    /**
     * The dialog is found by its fragment tag only after idling, because the show transaction runs
     * on the main looper; the picker sits in the dialog's own window, not the activity's layout.
     */
    private fun openDatePicker(activity: SettingsActivity): Pair<DialogFragment, DatePicker> {
        activity.binding.tvRiqi.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("DatePickerDialog") as DialogFragment
        return fragment to fragment.dialog!!.findViewById(com.quarovik.basemodel.R.id.datePicker)
    }

    @Test
    fun profileFillsTheFormPickersSetDateAndCityAndSaveSendsItAndCloses() {
        val activity = openSettings()
        assertEquals(listOf("测试用户", "张三"), edits(activity).map { it.text.toString() })
        assertEquals("1990-05-12", activity.binding.tvRiqi.text.toString())
        assertEquals("广东省 深圳市 南山区", activity.binding.tvCs.text.toString())

        val (dialog, picker) = openDatePicker(activity)
        // The picker's month is 1-based, so a stored May reads back as 5.
        assertEquals(Triple(1990, 5, 12), picker.getSelectedDate())
        picker.setDate(2001, 3, 7)
        dialog.dialog!!.findViewById<View>(com.quarovik.basemodel.R.id.btnConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2001-03-07", activity.binding.tvRiqi.text.toString())
        // The confirm step writes zero-padded strings into three separate view-model fields, so 3
        // becomes "03".
        assertEquals(listOf("2001", "03", "07"), with(activity.viewModel) { listOf(birthyear.value, birthmonth.value, birthday.value) })

        activity.binding.tvCs.performClick()
        assertEquals(View.VISIBLE, activity.binding.addressSelector.visibility)
        activity.binding.addressSelector.findViewById<WheelView>(com.quarovik.basemodel.R.id.provinceWheel).setSelected(1)
        activity.binding.addressSelector.findViewById<WheelView>(com.quarovik.basemodel.R.id.cityWheel).setSelected(1)
        // The city text changes only after the main looper runs, hence the idle before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("广东省 深圳市 罗湖区", activity.binding.tvCs.text.toString())
        edits(activity)[0].setText("新昵称")

        // A save answered with status 1 shows the success toast and finishes the activity.
        activity.binding.textView28.performClick()
        assertTrue(idleUntil { activity.isFinishing })
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // A fresh activity reloads from the server, so these checks prove the values were saved
        // and not merely kept in memory.
        val again = openSettings()
        assertEquals("新昵称", edits(again)[0].text.toString())
        assertEquals("2001-03-07", again.binding.tvRiqi.text.toString())
    }

    /** The picker keeps to 1900-01-01 .. today; with no stored date it opens on today. */
    @Test
    fun datePickerKeepsToItsRange() {
        val activity = openSettings()
        // Blanking all three date fields leaves no stored date, which makes the picker open on
        // today.
        with(activity.viewModel) { listOf(birthyear, birthmonth, birthday).forEach { it.value = "" } }
        val (_, picker) = openDatePicker(activity)
        val today = Calendar.getInstance()
        // Calendar months count from 0, so one is added to compare with the picker's 1-based
        // month.
        val todayTriple = Triple(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH))
        assertEquals(todayTriple, picker.getSelectedDate())
        val years = picker.findViewById<NumberPicker>(com.quarovik.basemodel.R.id.yearPicker)
        assertEquals(1900 to todayTriple.first, years.minValue to years.maxValue)
        // Out-of-range dates are clamped: 1899-12-31 goes to the lower bound, and January 1 of
        // next year goes to today.
        picker.setDate(1899, 12, 31)
        assertEquals(Triple(1900, 1, 1), picker.getSelectedDate())
        picker.setDate(todayTriple.first + 1, 1, 1)
        assertEquals(todayTriple, picker.getSelectedDate())
    }

    /** Only a save answered with status 1 shows the message and closes. */
    @Test
    fun saveAnsweredWithAnotherStatusOrAnErrorKeepsTheScreen() {
        val activity = openSettings()
        @Suppress("UNCHECKED_CAST")
        val setUser = SettingsViewModel::class.java.getDeclaredField("_setUser").apply { isAccessible = true }
            .get(activity.viewModel) as MutableStateFlow<ApiResult<UserInfoBean>>
        setUser.value = ApiResult.Success(UserInfoBean(status = 0, result = UserInfoBean.Result(message = "保存失败")))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        // With the server stopped, the save request fails and the flow moves to an error state;
        // neither path may finish the activity or show a toast.
        server.stop()
        activity.binding.textView28.performClick()
        assertTrue(idleUntil { activity.viewModel.setUser.value.isError() })
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
