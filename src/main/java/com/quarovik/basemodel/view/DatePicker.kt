/*
 * A compound view of three NumberPicker wheels (year, month, day) that edits one Calendar,
 * selectedDate, kept between minDate and maxDate. initPickers sets up the year wheel and the wheel
 * listeners. updateDayPicker clamps the date and narrows the month and day wheels to the range.
 * Each wheel change writes into selectedDate, runs updateDayPicker again (except for day changes)
 * and reports through onDateChangedListener. setDate and setDateRange replace the date or the
 * bounds and rebuild the wheels through initPickers without calling the listener; months are 1–12
 * at the wheels and public methods, 0–11 inside Calendar.
 */
package com.quarovik.basemodel.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.quarovik.basemodel.R
import java.util.Calendar

class DatePicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var yearPicker: NumberPicker
    private lateinit var monthPicker: NumberPicker
    private lateinit var dayPicker: NumberPicker // 日选择器

    /**
     * Defaults to 1 January 1900 with the current time of day; before/after compare full instants,
     * so the time part takes part in every range check.
     */
    private var minDate = Calendar.getInstance().apply { set(1900, 0, 1) }
    /**
     * The upper bound defaults to the moment of construction, so later dates are out of range
     * until setDateRange is called.
     */
    private var maxDate = Calendar.getInstance()

    /**
     * Starts at now; getSelectedDate and notifyDateChanged read from it, and initPickers rebuilds
     * the wheels from it.
     */
    private var selectedDate = Calendar.getInstance()

    /**
     * Receives year, 1-based month and day after each wheel change; setDate and setDateRange never
     * call it.
     */
    var onDateChangedListener: ((year: Int, month: Int, day: Int) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.date_picker, this, true)
        orientation = HORIZONTAL

        yearPicker = findViewById(R.id.yearPicker)
        monthPicker = findViewById(R.id.monthPicker)
        dayPicker = findViewById(R.id.dayPicker) // 初始化日选择器

        initPickers()
    }

    /**
     * Runs from init and again from setDate and setDateRange; each run installs the three
     * listeners anew, replacing the earlier ones.
     */
    private fun initPickers() {
        // 初始化年选择器
        val minYear = minDate.get(Calendar.YEAR)
        val maxYear = maxDate.get(Calendar.YEAR)
        val selectedYear = selectedDate.get(Calendar.YEAR)

        // The year wheel follows minDate/maxDate; updateDayPicker narrows the month and day wheels
        // in the first and last year and month of the range.
        yearPicker.minValue = minYear
        yearPicker.maxValue = maxYear
        yearPicker.value = selectedYear
        yearPicker.wrapSelectorWheel = false

        // 初始化月选择器
        monthPicker.minValue = 1
        monthPicker.maxValue = 12
        monthPicker.value = selectedDate.get(Calendar.MONTH) + 1 // +1 转为1-12
        monthPicker.wrapSelectorWheel = false

        // 初始化日选择器
        updateDayPicker()

        // 监听年变化
        yearPicker.setOnValueChangedListener { _, _, newVal ->
            // 先把日设为1再改年，避免日期溢出到下个月，再按新年月的最大天数修正日
            val day = selectedDate.get(Calendar.DAY_OF_MONTH)
            selectedDate.set(Calendar.DAY_OF_MONTH, 1)
            selectedDate.set(Calendar.YEAR, newVal)
            // Example: 29 Feb 2024 moved to 2023 becomes 1 Feb 2023, whose maximum is 28, so the
            // day is set to min(29, 28) = 28.
            selectedDate.set(Calendar.DAY_OF_MONTH, minOf(day, selectedDate.getActualMaximum(Calendar.DAY_OF_MONTH)))
            updateDayPicker() // 年变化后更新日选择器（避免日期超出范围，如2月29日）
            notifyDateChanged()
        }

        // 监听月变化
        monthPicker.setOnValueChangedListener { _, _, newVal ->
            // 先把日设为1再改月，避免日期溢出到下个月，再按新年月的最大天数修正日
            val day = selectedDate.get(Calendar.DAY_OF_MONTH)
            selectedDate.set(Calendar.DAY_OF_MONTH, 1)
            selectedDate.set(Calendar.MONTH, newVal - 1) // -1 转回0-11
            // Example: 31 Jan switched to April goes through 1 Apr and then takes min(31, 30) =
            // 30.
            selectedDate.set(Calendar.DAY_OF_MONTH, minOf(day, selectedDate.getActualMaximum(Calendar.DAY_OF_MONTH)))
            updateDayPicker() // 月变化后更新日选择器（不同月份天数不同）
            notifyDateChanged()
        }

        // 监听日变化
        dayPicker.setOnValueChangedListener { _, _, newVal ->
            selectedDate.set(Calendar.DAY_OF_MONTH, newVal)
            // No clamping is needed here because the day wheel's min and max already hold newVal
            // inside the month and the range.
            notifyDateChanged()
        }
    }

    /**
     * 更新日选择器的范围和值（根据当前年月的最大天数），and keeps the date and the month and day
     * wheels inside minDate/maxDate
     */
    private fun updateDayPicker() {
        // Clamping comes first so the year and month checks below see an in-range date; with
        // minDate 10 Mar 2020, a change from 5 Jan 2021 to the year 2020 gives 5 Jan 2020, which
        // is reset to 10 Mar 2020.
        if (selectedDate.before(minDate)) selectedDate.time = minDate.time
        else if (selectedDate.after(maxDate)) selectedDate.time = maxDate.time
        val atMinYear = selectedDate.get(Calendar.YEAR) == minDate.get(Calendar.YEAR)
        val atMaxYear = selectedDate.get(Calendar.YEAR) == maxDate.get(Calendar.YEAR)
        // Example: with minDate 10 Mar 2020 and a date in 2020, the month wheel runs 3–12, and in
        // March 2020 the day wheel below runs 10–31.
        monthPicker.minValue = if (atMinYear) minDate.get(Calendar.MONTH) + 1 else 1
        monthPicker.maxValue = if (atMaxYear) maxDate.get(Calendar.MONTH) + 1 else 12
        monthPicker.value = selectedDate.get(Calendar.MONTH) + 1
        val atMinMonth = atMinYear && selectedDate.get(Calendar.MONTH) == minDate.get(Calendar.MONTH)
        val atMaxMonth = atMaxYear && selectedDate.get(Calendar.MONTH) == maxDate.get(Calendar.MONTH)

        // 获取当前年月的最大天数
        val maxDay = if (atMaxMonth) maxDate.get(Calendar.DAY_OF_MONTH) else selectedDate.getActualMaximum(Calendar.DAY_OF_MONTH)
        val currentDay = selectedDate.get(Calendar.DAY_OF_MONTH)

        dayPicker.minValue = if (atMinMonth) minDate.get(Calendar.DAY_OF_MONTH) else 1
        // In maxDate's month the last selectable day is maxDate's own day, such as 15 for a range
        // ending 15 Jun; otherwise it is the month length, such as 29 for Feb 2024.
        dayPicker.maxValue = maxDay

        // 确保当前日不超过最大天数（如从31日切换到4月，自动调整为30日）
        if (currentDay > maxDay) {
            selectedDate.set(Calendar.DAY_OF_MONTH, maxDay)
        }
        dayPicker.value = selectedDate.get(Calendar.DAY_OF_MONTH)
        dayPicker.wrapSelectorWheel = false
    }

    private fun notifyDateChanged() {
        onDateChangedListener?.invoke(
            selectedDate.get(Calendar.YEAR),
            selectedDate.get(Calendar.MONTH) + 1, // 月转为1-12
            selectedDate.get(Calendar.DAY_OF_MONTH) // 返回日
        )
    }

    /**
     * 设置初始年月日
     */
    fun setDate(year: Int, month: Int, day: Int) {
        // Calendar is lenient by default, so an overflowing day rolls forward: setDate(2024, 4,
        // 31) gives 1 May 2024; the time of day stays the current one.
        val newDate = Calendar.getInstance().apply {
            set(year, month - 1, day) // month从1-12转为0-11
        }
        // 确保日期在允许范围内
        selectedDate = if (newDate.before(minDate)) {
            // An out-of-range date takes the bound's full instant, so it shows minDate's or
            // maxDate's day.
            newDate.apply { time = minDate.time }
        } else if (newDate.after(maxDate)) {
            newDate.apply { time = maxDate.time }
        } else {
            newDate
        }
        initPickers()
    }



    /**
     * 设置日期范围（包含日）
     */
    fun setDateRange(minYear: Int, minMonth: Int, minDay: Int,
                     maxYear: Int, maxMonth: Int, maxDay: Int) {
        // Both bounds carry the current time of day, so a selection on a bound's day can still
        // compare as before or after it and be reset to the bound's instant, which leaves the
        // shown day unchanged.
        minDate = Calendar.getInstance().apply {
            set(minYear, minMonth - 1, minDay)
        }
        maxDate = Calendar.getInstance().apply {
            set(maxYear, maxMonth - 1, maxDay)
        }

        // 确保当前选中日期在范围内
        if (selectedDate.before(minDate)) {
            selectedDate.time = minDate.time
        } else if (selectedDate.after(maxDate)) {
            selectedDate.time = maxDate.time
        }

        initPickers()
    }

    /**
     * Returns (year, month 1–12, day), the same shape setDate takes, so the result can be passed
     * straight back in.
     */
    fun getSelectedDate(): Triple<Int, Int, Int> =
        Triple(
            selectedDate.get(Calendar.YEAR),
            selectedDate.get(Calendar.MONTH) + 1, // 转为1-12
            selectedDate.get(Calendar.DAY_OF_MONTH)
        )
}
