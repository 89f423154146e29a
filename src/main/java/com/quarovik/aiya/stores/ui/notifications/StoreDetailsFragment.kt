/*
 * Shows one store's details. The fragment reads a store id from the hosting activity's intent and
 * asks its view model to load it. It then collects the view model's state flow, hiding the loading
 * indicator when a result arrives and publishing the inside image URL on success.
 */
package com.quarovik.aiya.stores.ui.notifications

import androidx.lifecycle.lifecycleScope
import com.quarovik.aiya.R
import com.quarovik.aiya.databinding.FragmentStoreDetailsBinding
import com.quarovik.basemodel.BR
import com.quarovik.basemodel.network.ApiResult
import com.quarovik.basemodel.ui.BaseDataBindingFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class StoreDetailsFragment : BaseDataBindingFragment<FragmentStoreDetailsBinding, StoreDetailsViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_store_details
    }

    override fun initView() {
        super.initView()
        setStatusBarHeight(binding.viewStatus)

        // A missing activity or extra gives null, which is sent as an empty id rather than
        // skipping the request.
        val storeId = activity?.intent?.getStringExtra("STORE_ID")
        // The indicator is shown before the request, and it stays up while the flow holds its
        // initial Loading value.
        showLoading()
        viewModel.getStoreDetails(storeId ?: "")
        binding.imageView.setOnClickListener {
            activity?.finish()
        }
    }

    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            viewModel.storeState.collectLatest { result ->
                if (result is ApiResult.Success) {
                    hideLoading()
                    viewModel.imageUrl.value = result.data.result.inside_image
                } else if (result !is ApiResult.Loading) {
                    hideLoading()
                }
            }
        }
    }

    /**
     * 获取当前viewModel的id
     */
    override fun getViewModelId(): Int {
        return BR.fsdvm
    }
}
