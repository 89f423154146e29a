/*
 * Shows the account-cancellation screen. After the base setup it applies a transparent, light-mode
 * status bar, closes on the back image, and asks for confirmation before posting the sticky event
 * "700" with no payload.
 */
package com.quarovik.aiya.login

import com.quarovik.aiya.R
import com.quarovik.aiya.databinding.ActivityLogoutBinding
import com.quarovik.basemodel.BR
import com.quarovik.basemodel.ui.BaseDataBindingActivity
import com.quarovik.basemodel.utils.EventBusData
import com.quarovik.basemodel.utils.EventBusUtils
import com.quarovik.basemodel.utils.StatusBarUtils
import com.quarovik.basemodel.view.DialogUtils

class LogoutActivity : BaseDataBindingActivity<ActivityLogoutBinding, LogoutViewModel>() {
    /**
     * Returns the lvm binding variable id from the basemodel BR class.
     */
    override fun getViewModelId(): Int {
        return BR.lvm
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_logout
    }

    override fun initView() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarLightMode(this, true)
        super.initView()
        setStatusBarHeight(binding.viewStatus)
        binding.imageView.setOnClickListener {
            finish()
        }
        binding.tvLogout.setOnClickListener {
            // Only the positive button posts the event, and the activity does not finish itself
            // afterwards. The negative button does nothing beyond closing the dialog.
            DialogUtils.showConfirmDialog(
                context = this ,
                title = "注销账号",
                message = "确认注销吗？",
                positiveText = "确认",
                negativeText = "取消",
                onPositiveClick = {
                    EventBusUtils.postSticky(EventBusData("700", null))
                },
                onNegativeClick = {
                }
            )
        }
    }

    override fun initObservers() {
        super.initObservers()
    }

    override fun initData() {
        super.initData()
    }
}
