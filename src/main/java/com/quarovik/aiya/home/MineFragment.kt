/*
 * Builds the "mine" tab: six four-column grids of menu entries filled from the view model's page
 * result, plus header buttons for settings, about, logout, address management and an exit
 * confirmation. initView fires the page and user-info requests, wires every click listener and
 * installs one adapter per grid. initData collects the two state flows and pushes their successful
 * results into the adapters and into viewModel.data. Every web page opens only from inside a
 * getOpenid callback, which appends the delivered openid to the page address.
 */
package com.quarovik.aiya.home

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.quarovik.aiya.Const
import com.quarovik.aiya.R
import com.quarovik.aiya.adapte.MyPageAdapter
import com.quarovik.aiya.bean.MyPageBean
import com.quarovik.aiya.databinding.FragmentMineBinding
import com.quarovik.aiya.guanyu.GuanYuActivity
import com.quarovik.aiya.login.LogoutActivity
import com.quarovik.aiya.settings.SettingsActivity
import com.quarovik.aiya.web.WebViewActivity
import com.quarovik.basemodel.BR
import com.quarovik.basemodel.network.ApiResult
import com.quarovik.basemodel.ui.BaseDataBindingFragment
import com.quarovik.basemodel.utils.EventBusData
import com.quarovik.basemodel.utils.EventBusUtils
import com.quarovik.basemodel.utils.StatusBarUtils
import com.quarovik.basemodel.utils.observeNonNull
import com.quarovik.basemodel.view.DialogUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MineFragment() : BaseDataBindingFragment<FragmentMineBinding, MineViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun initView() {
        super.initView()
        setStatusBarHeight(binding.viewStatus)
        //设置状态栏的字体颜色为Deep的
        activity?.let { StatusBarUtils.setStatusBarLightMode(it, true) }
        // The results come back through myPageState and storeState, which initData collects. Their
        // Success branches call hideLoading, and so does the Error branch of myPageState.
        viewModel.getMyPage()
        showLoading()
        viewModel.getUserInfo()
        binding.ivSte.setOnClickListener {
            startActivity(Intent(requireContext(), SettingsActivity::class.java))
        }
        binding.tvExit.setOnClickListener {
            // On confirm, the only action is posting a sticky event with code "700" and a null
            // payload. The cancel lambda is empty, so dismissing the dialog changes nothing.
            DialogUtils.showConfirmDialog(requireContext(),
                "退出APP",
                "确认退出吗？",
                "确认",
                "取消",
                {
                    EventBusUtils.postSticky(EventBusData("700", null))

                },
                {

                })
        }
        binding.ivWe.setOnClickListener {
            startActivity(Intent(requireContext(), GuanYuActivity::class.java))
        }
        binding.ivAddress.setOnClickListener {
            // The intent is built and started only when getOpenid invokes this callback, with the
            // openid as it. The "type" extra carries the address page without the openid, and
            // "url" carries the same page with it appended.
            viewModel.getOpenid {
                val intent = Intent(requireContext(), WebViewActivity::class.java)
                intent.putExtra("title", "地址管理")
                intent.putExtra(
                    "type",
                    "https://shop.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=member.addressapp&sign=YOUR_SIGN&openid="
                )
                intent.putExtra(
                    "url",
                    "https://shop.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=member.addressapp&sign=YOUR_SIGN&openid=$it"
                )
                startActivity(intent)
            }
        }
        binding.ivLogout.setOnClickListener {
            startActivity(Intent(requireContext(), LogoutActivity::class.java))
        }
        // All six grids use four columns, so a section with 6 entries lays out as one row of 4 and
        // one row of 2.
        binding.recyclerViewOne.layoutManager =
            GridLayoutManager(requireContext(), 4)
        binding.recyclerViewTwo.layoutManager =
            GridLayoutManager(requireContext(), 4)
        binding.recyclerViewThree.layoutManager =
            GridLayoutManager(requireContext(), 4)
        binding.recyclerViewFour.layoutManager =
            GridLayoutManager(requireContext(), 4)
        binding.recyclerViewFive.layoutManager =
            GridLayoutManager(requireContext(), 4)
        binding.recyclerViewSix.layoutManager =
            GridLayoutManager(requireContext(), 4)

        // 初始化 RecyclerView 的 Adapter
        binding.recyclerViewOne.adapter = MyPageAdapter().apply {
            setOnItemClickListener { item, _ -> handleItemClick(item) }
        }
        binding.recyclerViewTwo.adapter = MyPageAdapter().apply {
            setOnItemClickListener { item, _ -> handleItemClick(item) }

        }
        binding.recyclerViewThree.adapter = MyPageAdapter().apply {
            setOnItemClickListener { item, _ -> handleItemClick(item) }

        }
        binding.recyclerViewFour.adapter = MyPageAdapter().apply {
            setOnItemClickListener { item, _ -> handleItemClick(item) }

        }
        binding.recyclerViewFive.adapter = MyPageAdapter().apply {
            setOnItemClickListener { item, _ -> handleItemClick(item) }

        }
        binding.recyclerViewSix.adapter = MyPageAdapter().apply {
            setOnItemClickListener { item, _ -> handleItemClick(item) }

        }


    }


    /**
     * The suffix is joined to item.link with "&", so the link must already contain a query string.
     * For example, "...?a=1" becomes "...?a=1&sign=YOUR_SIGN&openid=X" when getOpenid delivers X.
     */
    private fun handleItemClick(item: MyPageBean.Result.One) {
        viewModel.getOpenid {
            val intent = Intent(requireContext(), WebViewActivity::class.java)
            intent.putExtra("title", item.name)
            intent.putExtra("url", item.link + "&sign=YOUR_SIGN&openid=$it")
            startActivity(intent)
        }
    }

    override fun initObservers() {
        super.initObservers()
        // The handled tap is cleared, so a recreated fragment does not open the order page again.
        viewModel.orderInformation.observeNonNull(this) { status ->
            viewModel.orderInformation.value = null
            viewModel.getOpenid {
                val intent = Intent(requireContext(), WebViewActivity::class.java)
                intent.putExtra("title", "订单信息")
                intent.putExtra(
                    "type",
                    Const.ORDER_INFORMATION
                )
                intent.putExtra(
                    "url",
                    "https://shop.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=order&sign=YOUR_SIGN&openid=$it&status=$status"
                )
                startActivity(intent)
            }
        }
    }

    override fun initData() {
        super.initData()
        // 使用 lifecycleScope 启动协程
        lifecycleScope.launch {
            // collectLatest cancels the block still running for an older value when a new one
            // arrives. Non-success states are ignored here, so only a Success from this flow hides
            // loading on its side.
            viewModel.storeState.collectLatest { result ->
                when (result) {
                    is ApiResult.Success -> {
                        hideLoading()
                        // The inner result of the response is copied into viewModel.data.
                        viewModel.data.value = result.data.result
                    }

                    else -> {}

                }
            }
        }
        // 使用 lifecycleScope 启动协程
        lifecycleScope.launch {
            // Each section of the page result goes to the grid with the matching name. If
            // result.data.result is null, every grid is handed null.
            viewModel.myPageState.collectLatest { result ->
                when (result) {
                    is ApiResult.Success -> {
                        hideLoading()
                        (binding.recyclerViewOne.adapter as MyPageAdapter?)?.submitList(result.data.result?.one)
                        (binding.recyclerViewTwo.adapter as MyPageAdapter?)?.submitList(result.data.result?.two)
                        (binding.recyclerViewThree.adapter as MyPageAdapter?)?.submitList(result.data.result?.three)
                        (binding.recyclerViewFour.adapter as MyPageAdapter?)?.submitList(result.data.result?.four)
                        (binding.recyclerViewFive.adapter as MyPageAdapter?)?.submitList(result.data.result?.five)
                        (binding.recyclerViewSix.adapter as MyPageAdapter?)?.submitList(result.data.result?.six)

                    }

                    is ApiResult.Error -> {
                        // An error only hides loading, and every grid keeps whatever list it
                        // showed before.
                        hideLoading()
                    }

                    else -> {}

                }
            }
        }
    }

    /**
     * Returns the generated data-binding id mvm, which this fragment pairs with its view model.
     */
    override fun getViewModelId(): Int {
        return BR.mvm
    }

}
