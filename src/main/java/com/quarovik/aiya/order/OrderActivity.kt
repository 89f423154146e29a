/*
 * Runs an order checkout screen: a sticky BuyersBean event seeds the view model, whose storeState
 * flow fills the goods list, the order data and the shown address, and storeAddress can later
 * replace that address. Tapping the address row fetches an openid and opens WebViewActivity on an
 * address page that carries it; an "ADDRESSID" event then triggers getAddress with the id it
 * carries. Tapping pay calls getPay, and storePay either toasts the server message when status is
 * 0 or passes payinfo to AlipayHelper, whose result is toasted.
 */
package com.quarovik.aiya.order

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.quarovik.aiya.Const
import com.quarovik.aiya.R
import com.quarovik.aiya.bean.AddressBean
import com.quarovik.aiya.bean.BuyersBean
import com.quarovik.aiya.databinding.ActivityOrderBinding
import com.quarovik.aiya.web.WebViewActivity
import com.quarovik.basemodel.BR
import com.quarovik.basemodel.network.ApiResult
import com.quarovik.basemodel.ui.BaseDataBindingActivity
import com.quarovik.basemodel.utils.AlipayHelper
import com.quarovik.basemodel.utils.EventBusData
import com.quarovik.basemodel.utils.EventBusUtils
import com.quarovik.basemodel.utils.PayCallback
import com.quarovik.basemodel.utils.PayResult
import com.quarovik.basemodel.utils.StatusBarUtils
import com.quarovik.basemodel.utils.showToast
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderActivity : BaseDataBindingActivity<ActivityOrderBinding,OrderViewModel>() {

    /**
     * Assigned in initObservers; because it is lateinit, reading it before that call throws.
     */
    internal lateinit var alipayHelper: AlipayHelper

    override fun getLayoutId(): Int {
        return R.layout.activity_order
    }

    override fun initData() {
        super.initData()

    }

    /**
     * Sticky delivery lets a buyers payload posted before this activity subscribed still reach it,
     * and removing it afterwards stops the same event from being handed to the next BuyersBean
     * subscriber.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onBuyers(bean: BuyersBean) {
        viewModel.initData(bean)
        EventBusUtils.removeStickyEvent(BuyersBean::class.java)
    }

    /**
     * After the base handling, an event whose tyep is "ADDRESSID" carries the chosen address id in
     * data, which goes to getAddress as a string and comes back through storeAddress.
     */
    override fun onAuthExpired(event: EventBusData) {
        super.onAuthExpired(event)
        if (event.tyep == "ADDRESSID"){
            viewModel.getAddress(event.data.toString())
        }
    }

    override fun getViewModelId(): Int {
        return BR.ovm
    }

    override fun initView() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarLightMode(this, true)
        super.initView()
        // Null when the launching intent has no "fromcart" extra.
        viewModel.fromcart.value = intent.getStringExtra("fromcart")
        setStatusBarHeight(binding.viewStatus)

        binding.imageView.setOnClickListener {
            finish()
        }

        binding.tvPay.setOnClickListener {
            viewModel.getPay()
        }


        binding.constraintLayout.setOnClickListener {
            // The lambda receives the openid and runs only when getOpenid invokes it, so the
            // address page opens only after that lookup.
            viewModel.getOpenid {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("title", "地址管理")
                intent.putExtra("type", Const.ADDRESS)
                intent.putExtra(
                    "url",
                    "https://wxapp.shop.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=member.addressapp&sign=doukangapp&openid=${
                        it
                    }"
                )
                startActivity(intent)
            }


        }



        val adapter = OrderAdapter()
        binding.recyclerView.adapter = adapter
        lifecycleScope.launch {
            // collectLatest cancels the handling of an older emission when a newer one arrives;
            // only Success states change the UI, and every other state is ignored.
            viewModel.storeState.collectLatest {
                when (it) {
                    is ApiResult.Success -> {
                        it.data?.result?.let {
                            viewModel.data.value = it
                            binding.oResult = it
                            // The order's address is copied into the same Info type that
                            // storeAddress yields, with its first three fields left null, so one
                            // binding variable can show either source and a later storeAddress
                            // result overwrites this one.
                            it.address?.let {
                                binding.info = AddressBean.Result.Info(null,
                                    null, null, it.realname, it.mobile,
                                    it.province, it.city, it.area, it.address
                                )
                            }
                            adapter.submitList(it.goods)
                        }


                    }
                    else -> {
                    }
                }

            }
        }

        lifecycleScope.launch {
            viewModel.storeAddress.collectLatest {
                when (it) {
                    is ApiResult.Success -> {
                        it.data.result?.let {
                            it.info?.let {
                                binding.info = it
                            }
                        }
                    }
                    else -> {
                    }
                }

            }
        }
    }


    override fun initObservers() {
        super.initObservers()
        alipayHelper =
            AlipayHelper(this)

        lifecycleScope.launch {
            viewModel.storePay.collectLatest {
                when (it) {
                    is ApiResult.Success -> {
                        // Status 0 starts no payment and only toasts the server message, if there
                        // is one; any other status pays with the returned payinfo.
                        if (it.data.status==0){
                            it.data.result?.let {
                                it.message?.let {
                                    showToast(it)
                                }
                            }
                        }else{
                            it.data?.result?.let {
                                alipayHelper.pay(it.payinfo!!, object : PayCallback {
                                    override fun onPayResult(result: PayResult) {
                                        // runOnUiThread posts the toast to the main thread
                                        // whichever thread delivers the callback.
                                        runOnUiThread {
                                            showPaymentResult(result)
                                        }
                                    }
                                })
                            }
                        }



                    }
                    else -> {
                    }
                }

            }
        }
    }



    internal fun showPaymentResult(result: PayResult) {
        val message = if (result.isSuccess) "支付成功" else "支付失败: ${result.message}"
        showToast(message)
    }

}
