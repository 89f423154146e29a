/*
 * Shows an update dialog that the back key and outside touches cannot close. It first offers
 * update and cancel buttons, and tapping update swaps them for a progress bar with a percent
 * label. The caller learns of taps through OnDialogActionListener, drives progress with
 * updateProgress and can bring the buttons back with restoreButtons.
 */
package com.quarovik.aiya.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.quarovik.aiya.R

class DownloadProgressDialog(context: Context) : Dialog(context) {

    interface OnDialogActionListener {
        fun onUpdateClick()
        fun onCancelClick()
    }

    /**
     * All views are bound in init, so they are set before any public method can run.
     */
    private lateinit var progressBar: ProgressBar
    private lateinit var progressText: TextView
    private lateinit var llProgress: LinearLayout
    private lateinit var llButtons: LinearLayout
    private lateinit var btnUpdate: Button
    private lateinit var btnCancel: Button

    /**
     * Nullable, so taps made before a listener is set only change the views or close the dialog.
     */
    private var listener: OnDialogActionListener? = null

    init {
        // Only the cancel button closes the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_download_progress, null)
        setContentView(view)

        progressBar = view.findViewById(R.id.progress_bar)
        progressText = view.findViewById(R.id.tv_progress)
        llProgress = view.findViewById(R.id.ll_progress)
        llButtons = view.findViewById(R.id.ll_buttons)
        btnUpdate = view.findViewById(R.id.btn_update)
        btnCancel = view.findViewById(R.id.btn_cancel)

        // The width is 80% of the full screen width, and the height wraps the content.
        setDialogSize()

        btnUpdate.setOnClickListener {
            // 点击立即更新后隐藏按钮，显示进度条
            llButtons.visibility = View.GONE
            // The buttons are swapped for progress before the listener hears of the tap.
            llProgress.visibility = View.VISIBLE
            listener?.onUpdateClick()
        }

        btnCancel.setOnClickListener {
            // The listener is told before the dialog is dismissed.
            listener?.onCancelClick()
            dismiss()
        }
    }

    fun setOnDialogActionListener(listener: OnDialogActionListener) {
        this.listener = listener
    }

    private fun setDialogSize() {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displaySize = Point()
        // getRealSize counts the system bars too, so a 1080 px wide screen gives a width of 864.
        windowManager.defaultDisplay.getRealSize(displaySize)

        val width = (displaySize.x * 0.8).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT

        window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.width = width
            layoutParams.height = height
            window.attributes = layoutParams
        }
    }

    /**
     * The value goes to both views unchanged, so 42 shows "42%". The bar clamps to its own range,
     * but the label does not.
     */
    fun updateProgress(progress: Int) {
        progressBar.progress = progress
        progressText.text = "$progress%"
    }

    fun restoreButtons() {
        // Reverses what the update tap did.
        llProgress.visibility = View.GONE
        llButtons.visibility = View.VISIBLE
    }
}
