/*
 * Fills the product detail layout inside the hosting activity. It takes the activity-scoped
 * DetailsViewModel and asks it to load the product named by the activity's details_id extra while
 * a loading indicator shows. It then binds the goods from each successful storeState result.
 * Success, Error and NetworkError results hide the indicator, while Loading leaves it up.
 */
package com.quarovik.aiya.shops.details

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.quarovik.aiya.R
import com.quarovik.aiya.databinding.FragmentDetailsBinding
import com.quarovik.basemodel.BR
import com.quarovik.basemodel.network.ApiResult
import com.quarovik.basemodel.ui.BaseDataBindingFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DetailsFragment : BaseDataBindingFragment<FragmentDetailsBinding, DetailsViewModel>()  {
    override fun getLayoutId(): Int {
        return R.layout.fragment_details
    }

    override fun initView() {
        super.initView()
        // Replaces the fragment's own view model with the instance kept in the activity's
        // ViewModelStore, so the product loaded here lands in that activity-scoped storeState.
        viewModel = ViewModelProvider(requireActivity()).get(DetailsViewModel::class.java)
    }
    override fun initData() {
        super.initData()
        showLoading()
        // Without the extra, no load starts, so the indicator shown above stays up until some
        // storeState result arrives.
        activity?.intent?.getStringExtra("details_id")?.let {
            viewModel.loadProductDetails(it)
        }
    }

    override fun getViewModelId(): Int {
        return BR.fdvm
    }

    override fun initObservers() {
        super.initObservers()
        lifecycleScope.launch {
            viewModel.storeState.collectLatest {
                when(it){
                    is ApiResult.Loading->{

                    }
                    is ApiResult.Success->{
                        hideLoading()
                        // A null result or goods hides the indicator but leaves the previously
                        // bound product in place.
                        it.data.result?.goods?.let {
                            binding.product = it
                        }
                    }
                    is ApiResult.Error->{
                        hideLoading()
                    }
                    is ApiResult.NetworkError->{
                        hideLoading()
                    }
                }
            }
        }
    }
}
