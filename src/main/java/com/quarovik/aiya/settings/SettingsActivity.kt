/*
 * Runs a profile settings screen backed by SettingsViewModel, which the layout reaches through the
 * svm binding variable. initView wires the clicks and calls getUserInfo; initData copies a
 * successful storeState result into the view model's fields. initObservers closes the screen once
 * setUser succeeds with status 1. The address picker and the date click write straight into the
 * view model.
 */
package com.quarovik.aiya.settings

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.quarovik.aiya.R
import com.quarovik.aiya.databinding.ActivitySettingsBinding
import com.quarovik.basemodel.BR
import com.quarovik.basemodel.network.ApiResult
import com.quarovik.basemodel.ui.BaseDataBindingActivity
import com.quarovik.basemodel.utils.StatusBarUtils
import com.quarovik.basemodel.utils.showToast
import com.quarovik.basemodel.view.city.AddressSelector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SettingsActivity : BaseDataBindingActivity<ActivitySettingsBinding,SettingsViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_settings
    }

    override fun initView() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarLightMode(this, true)
        super.initView()
        setStatusBarHeight(binding.viewStatus)
        binding.imageView.setOnClickListener {
            finish()
        }
        viewModel.getUserInfo()
        binding.tvRiqi.setOnClickListener {
            viewModel.onClickRiQi(this)
        }
        binding.tvCs.setOnClickListener {
            // addressSelector is nullable on the binding, so the tap does nothing when it is
            // absent; each tap sets a new listener in place of the old one.
            binding.addressSelector?.let {
                it.visibility = View.VISIBLE

                it.setOnAddressSelectedListener(object  : AddressSelector.OnAddressSelectedListener{
                    override fun onAddressSelected(
                        province: AddressSelector.AddressBean?,
                        city: AddressSelector.AddressBean?,
                        district: AddressSelector.AddressBean?
                    ) {
                        viewModel.province.value = province?.name
                        viewModel.city.value = city?.name
                        viewModel.area.value = district?.name
                        // Null parts become empty strings, so province "A" with no city or
                        // district gives "A  " with two trailing spaces.
                        viewModel.dizi.value = "${province?.name ?: ""} ${city?.name ?: ""} ${district?.name ?: ""}"
                    }

                })
            }
        }
    }

    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            // collectLatest drops unfinished handling of an older value when a newer one arrives,
            // and non-Success results are ignored.
            viewModel.storeState.collectLatest {
                if (it is ApiResult.Success) {
                    viewModel.data.value = it.data.result
                    viewModel.data.value?.let {
                        viewModel.nickname.value = it.nickname
                        viewModel.realname.value = it.realname
                        viewModel.birthyear.value = it.birthyear
                        viewModel.birthmonth.value = it.birthmonth
                        viewModel.birthday.value = it.birthday
                        // Parts are joined as stored, with no zero padding: year "1990", month
                        // "5", day "3" gives "1990-5-3".
                        if (it.birthyear.isNotEmpty()) viewModel.hyr.value = "${it.birthyear}-${it.birthmonth}-${it.birthday}"
                        viewModel.province.value = it.province
                        viewModel.city.value = it.city
                        viewModel.area.value = it.area
                        // An empty province leaves dizi at its earlier value rather than writing "
                        // ".
                        if (it.province.isNotEmpty()) {
                            viewModel.dizi.value = "${it.province} ${it.city} ${it.area}"
                        }
                    }

                }
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        lifecycleScope.launch {
            viewModel.setUser.collectLatest {
                if (it is ApiResult.Success){
                    // Any other status keeps the screen open and shows no message.
                    if (it.data.status == 1) {
                        showToast(it.data.result.message)
                        finish()
                    }
                }
            }
        }
    }

    override fun getViewModelId(): Int = BR.svm

}
