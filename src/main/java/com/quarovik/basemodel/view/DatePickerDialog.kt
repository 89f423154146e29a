/*
 * A DialogFragment that shows the DatePicker view with a live text preview and Cancel/Confirm
 * buttons, and hands the confirmed year, month (1–12) and day to onDateSelectedListener. The start
 * date arrives through newInstance arguments, which onCreate reads. An optional range from
 * setDateRange is only kept in fields and pushed into the picker when onCreateDialog builds the
 * dialog, so it must be set before that. The view binding lives from onCreateDialog until
 * onDestroyView clears it.
 */
package com.quarovik.basemodel.view

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.quarovik.basemodel.R
import com.quarovik.basemodel.databinding.DialogDatePickerBinding
import java.util.Calendar

class DatePickerDialog : DialogFragment() {
    private var _binding: DialogDatePickerBinding? = null
    /**
     * Throws while _binding is null, that is before onCreateDialog or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The month is 1–12 here, matching DatePicker.setDate; without arguments all three stay 0.
     */
    private var year: Int = 0
    private var month: Int = 0
    private var day: Int = 0

    private var minDate: Calendar? = null
    private var maxDate: Calendar? = null

    // 日期选择回调（年，月，日）
    var onDateSelectedListener: ((Int, Int, Int) -> Unit)? = null

    companion object {
        /**
         * These argument keys must match the ones onCreate reads.
         */
        fun newInstance(year: Int, month: Int, day: Int): DatePickerDialog {
            val dialog = DatePickerDialog()
            val args = Bundle().apply {
                putInt("year", year)
                putInt("month", month)
                putInt("day", day)
            }
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            year = it.getInt("year")
            month = it.getInt("month")
            day = it.getInt("day")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogDatePickerBinding.inflate(layoutInflater)
        val dialog = Dialog(requireContext(), R.style.CustomDialog).apply {
            setContentView(binding.root)
            setCancelable(true)
            // Width is 90% of the screen, such as 972 px on a 1080 px-wide display; height wraps
            // the content.
            window?.setLayout(
                (resources.displayMetrics.widthPixels * 0.9).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // 设置日期范围
        minDate?.let { min ->
            val maxY = maxDate?.get(Calendar.YEAR) ?: 2100
            // With maxDate null the upper bound falls back to 31 Dec 2100; maxDate's 0–11 month is
            // shifted to 1–12 for the view.
            val maxM = maxDate?.get(Calendar.MONTH)?.plus(1) ?: 12
            val maxD = maxDate?.get(Calendar.DAY_OF_MONTH) ?: 31
            // This runs before setDate, so the date is clamped to this range and not first to the
            // view's default range (1 Jan 1900 to now). Without minDate no range is applied, even
            // if maxDate is set.
            binding.datePicker.setDateRange(
                minYear = min.get(Calendar.YEAR),
                minMonth = min.get(Calendar.MONTH) + 1,
                minDay = min.get(Calendar.DAY_OF_MONTH),
                maxYear = maxY,
                maxMonth = maxM,
                maxDay = maxD
            )
        }

        // 初始化日期选择器
        binding.datePicker
            .setDate(year, month, day)

        // 监听日期变化
        binding.datePicker.onDateChangedListener = { _, _, _ ->
            updateDatePreview()
        }

        // 初始更新日期预览
        updateDatePreview()

        // 点击事件处理
        binding.btnCancel.setOnClickListener { dismiss() }
        // Reads the wheels at click time, so the reported date is whatever they hold then.
        binding.btnConfirm.setOnClickListener {
            val (selectedYear, selectedMonth, selectedDay) = binding.datePicker
                .getSelectedDate()
            // 检查监听器是否存在
            onDateSelectedListener?.invoke(
                selectedYear,
                selectedMonth,
                selectedDay
            )
            dismiss()
        }

        return dialog
    }

    // 更新日期预览文本
    private fun updateDatePreview() {
        // Runs once for the initial text and then from the picker's listener on each wheel change;
        // setDate does not notify, so the first call has to be made explicitly.
        val (y, m, d) = binding.datePicker.getSelectedDate()
        binding.tvDatePreview.text = "当前选择: $y 年${m}月${d}日"
    }

    // 设置日期范围
    fun setDateRange(minYear: Int, minMonth: Int, minDay: Int,
                     maxYear: Int, maxMonth: Int, maxDay: Int) {
        // Only stored; it takes effect the next time onCreateDialog runs.
        minDate = Calendar.getInstance().apply {
            set(minYear, minMonth - 1, minDay)
        }
        maxDate = Calendar.getInstance().apply {
            set(maxYear, maxMonth - 1, maxDay)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment no longer holds the destroyed view tree; binding throws from
        // here on.
        _binding = null
    }
}
