/*
 * Shows the home screen: a banner pager, a horizontal category list and a store list, all filled
 * from HomeViewModel's two StateFlows. initData shows a spinner and starts the request, and
 * initObservers collects both flows. On each Success it builds adapters and click handlers that
 * open other activities, while other banner states are ignored.
 */
package com.quarovik.aiya.home

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quarovik.aiya.R
import com.quarovik.aiya.adapte.DentalAdapter
import com.quarovik.aiya.adapte.HospitalAdapter
import com.quarovik.aiya.databinding.FragmentHomeBinding
import com.quarovik.aiya.shops.HomePageNineSquareGridActivity
import com.quarovik.aiya.shops.ShoppingCentreActivity
import com.quarovik.aiya.stores.StoreDetailsActivity
import com.quarovik.aiya.web.WebViewActivity
import com.quarovik.basemodel.BR
import com.quarovik.basemodel.banner.BannerItem
import com.quarovik.basemodel.network.ApiResult
import com.quarovik.basemodel.ui.BaseDataBindingFragment
import com.quarovik.basemodel.utils.StatusBarUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HomeFragment : BaseDataBindingFragment<FragmentHomeBinding, HomeViewModel>() {

    /**
     * Banner items built from the banner response and read by setupBanner; items are appended on
     * each banner Success.
     */
    private val bannerList = mutableListOf<BannerItem>()

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun getViewModelId(): Int = BR.hvm

    override fun initView() {
        super.initView()
        // Sizes the top placeholder view to the status bar height, and the activity check skips
        // the status bar mode call when the fragment is detached.
        setStatusBarHeight(binding.viewStatus)
        activity?.let {
            StatusBarUtils.setStatusBarLightMode(it, false)
        }

        binding.linearLayout.setOnClickListener { startActivity(Intent(context, ShoppingCentreActivity::class.java)) }
    }

    override fun initObservers() {
        super.initObservers()
        lifecycleScope.launch {
            // collectLatest cancels a block still running when a newer state arrives; the initial
            // Loading value falls into the empty else branch.
            viewModel.bannerState.collectLatest {
                when (it) {
                    is ApiResult.Success -> {

                        val response = it.data

                        val banner = response.result.banner

                        // Each banner bean becomes a BannerItem with its thumb as the image and
                        // its link as the click target.
                        for (bean in banner) {
                            bannerList.add(BannerItem(bean.thumb, bean.link))

                        }


                        setupBanner()

                        val category = response.result.category

                        // Categories scroll sideways, one DentalAdapter row per category entry.
                        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

                        val adapter = DentalAdapter(category)

                        adapter.setOnItemClickListener { item, position ->

                            val intent = Intent(context, HomePageNineSquareGridActivity::class.java)

                            // The receiving activity must read title and imageUrl from a nested
                            // Bundle stored under the extra key bundle, not from top-level extras.
                            val bundle = Bundle()
                            bundle.putString("title", item.name)
                            bundle.putString("imageUrl", item.in_image)

                            intent.putExtra("bundle",bundle)

                            startActivity(intent)

                        }

                        binding.recyclerView.adapter = adapter

                    }

                    else -> {}
                }
            }
        }

        lifecycleScope.launch {
            viewModel.storeState.collectLatest {
                when (it) {
                    is ApiResult.Success -> {

                       // The spinner from initData is hidden here or on a failed store load. The
                       // store request starts after the banner flow finishes.
                       hideLoading()

                        val adapter = HospitalAdapter()

                        adapter.setOnItemClickListener { store, position ->
                            val intent = Intent(requireContext(), StoreDetailsActivity::class.java)
                            // StoreDetailsActivity gets the tapped store's id under the STORE_ID
                            // extra.
                            intent.putExtra("STORE_ID", store.id)
                            startActivity(intent)
                        }


                        binding.yiyuanRecyclerView.adapter = adapter
                        // A new adapter is attached on each Success and then given the store list
                        // from the response's result.
                        adapter.submitList(it.data.result)


                    }
                    is ApiResult.Error, is ApiResult.NetworkError -> hideLoading()
                    else -> {}
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // Only the storeState observer hides this spinner, so a banner failure alone leaves it
        // showing until the store result arrives.
        showLoading()
        viewModel.getBanner()
    }

    private fun setupBanner() {

        binding.viewPager2.setBannerItems(bannerList)

        binding.viewPager2.setOnBannerItemClickListener { bannerItem ->
            val intent = Intent(requireContext(), WebViewActivity::class.java)
            // Every banner opens the web view with the same fixed title and the tapped item's url.
            intent.putExtra("title", "\u7231\u7259\u4e16\u5bb6")
            intent.putExtra("url", bannerItem.url)
            startActivity(intent)
        }

    }
}
