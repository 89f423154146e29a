/*
 * Displays a title and image passed in the launching intent's "bundle" extra, publishing them to
 * the layout through ShoppingCentreViewModel bound as BR.hpvm. initView shows loading, makes the
 * status bar transparent, then hides loading after a fixed second.
 */
package com.quarovik.aiya.shops

import androidx.lifecycle.lifecycleScope
import com.quarovik.aiya.R
import com.quarovik.aiya.databinding.ActivityHomePageNineSquareGridBinding
import com.quarovik.basemodel.BR
import com.quarovik.basemodel.ui.BaseDataBindingActivity
import com.quarovik.basemodel.utils.StatusBarUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomePageNineSquareGridActivity : BaseDataBindingActivity<ActivityHomePageNineSquareGridBinding, ShoppingCentreViewModel>() {
    override fun getLayoutId(): Int =
        R.layout.activity_home_page_nine_square_grid


    override fun initView() {
        super.initView()
        showLoading()
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarLightMode(this, true)
        setStatusBarHeight(binding.viewStatus)

        binding.ivBack.setOnClickListener { finish() }

        // With no "bundle" extra, title and imageUrl keep no value.
        val bundle = intent.getBundleExtra("bundle")
        bundle?.let {
            viewModel.title.value = it.getString("title")
            viewModel.imageUrl.value = it.getString("imageUrl")
        }

        // lifecycleScope cancels this if the activity is destroyed first, so hideLoading is then
        // skipped.
        lifecycleScope.launch {
            delay(1000)
            hideLoading()
        }
    }
    override fun getViewModelId(): Int {
        return BR.hpvm
    }
}
