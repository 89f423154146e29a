/*
 * Hosts the store details screen on a data-binding base activity, making the status bar
 * transparent with light-mode icons before the base view setup runs.
 */
package com.quarovik.aiya.stores

import com.quarovik.aiya.R
import com.quarovik.aiya.databinding.ActivityStoreDetailsBinding
import com.quarovik.basemodel.BR
import com.quarovik.basemodel.ui.BaseDataBindingActivity
import com.quarovik.basemodel.utils.StatusBarUtils

class StoreDetailsActivity : BaseDataBindingActivity<ActivityStoreDetailsBinding, StoreDetailsViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_store_details
    }

    override fun initView() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarLightMode(this, true)
        super.initView()
    }

    /**
     * Supplies BR.sdvm as the binding variable id for this activity's view model.
     */
    override fun getViewModelId(): Int {
        return BR.sdvm
    }
}
