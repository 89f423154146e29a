/*
 * Shows a product's detail screen and turns its two bottom buttons into a quantity sheet that
 * either adds the product to the cart or starts an order. Each tap launches a coroutine that waits
 * on the view model's storeState for a successful product result. It then opens
 * ConfirmQuantityBottomSheet with that product and the tap's type string, and cancels itself. The
 * confirmed total goes either to OrderActivity, through an intent plus a sticky EventBus event, or
 * to viewModel.setShoppingCart. The cart call's outcome arrives on storeStateAdd, which
 * initObservers collects for the activity's lifetime and reports as a toast.
 */
package com.quarovik.aiya.shops.details

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.quarovik.aiya.R
import com.quarovik.aiya.bean.BuyersBean
import com.quarovik.aiya.databinding.ActivityDetailsBinding
import com.quarovik.aiya.dialog.ConfirmQuantityBottomSheet
import com.quarovik.aiya.dialog.OnClickListener
import com.quarovik.aiya.order.OrderActivity
import com.quarovik.basemodel.BR
import com.quarovik.basemodel.network.ApiResult
import com.quarovik.basemodel.ui.BaseDataBindingActivity
import com.quarovik.basemodel.utils.EventBusUtils
import com.quarovik.basemodel.utils.StatusBarUtils
import com.quarovik.basemodel.utils.showToast
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DetailsActivity : BaseDataBindingActivity<ActivityDetailsBinding, DetailsViewModel>() {
    /**
     * Holds the coroutine of the latest tap, so a new tap can cancel a sheet request that is still
     * waiting for data; it is null until the first tap.
     */
    private var shoppingCartJob: Job? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_details
    }

    override fun getViewModelId(): Int {
        return BR.dvm
    }

    override fun initView() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarLightMode(this, true)
        super.initView()
        setStatusBarHeight(binding.viewStatus)
        binding.imageView.setOnClickListener {
            finish()
        }
        binding.tvAddShoppingCart.setOnClickListener {
            shoppingCart("加入购物车")
        }
        binding.tvPurchased.setOnClickListener {
            shoppingCart("立即购买")
        }
    }

    /**
     * 弹出输入数量布局
     */
    private fun shoppingCart(type: String) {
        // Only the latest tap waits for the product; it shows one sheet and then stops collecting.
        shoppingCartJob?.cancel()
        shoppingCartJob = lifecycleScope.launch {
            viewModel.storeState.collectLatest {
                when (it) {
                    is ApiResult.Success -> {
                        // A Success whose result or goods is null shows nothing and leaves the
                        // collector running until a later emission.
                        it.data.result?.goods?.let { goods ->
                            // 创建弹窗实例
                            val confirmQuantityBottomSheet = ConfirmQuantityBottomSheet.newInstance(goods, type)
                            // 显示弹窗
                            confirmQuantityBottomSheet.show(supportFragmentManager, "ConfirmQuantityBottomSheet")
                            confirmQuantityBottomSheet.setOnClickListener(object :OnClickListener{
                                override fun onClickListener(total: String) {
                                    // The type string doubles as the branch key: only the 立即购买
                                    // label opens an order, and the 加入购物车 label is sent to the
                                    // cart call along with the goods id and total.
                                    if (type.equals("立即购买")) {
                                        val intent = Intent(this@DetailsActivity, OrderActivity::class.java)
                                        val buyersList = mutableListOf(BuyersBean.Item0(goods.id!!,total,""))
                                        intent.putExtra("fromcart", "0")
                                        startActivity(intent)
                                        // The purchase list is posted as a sticky event, so
                                        // OrderActivity can still receive it if it subscribes
                                        // after this post runs, which is why the post can follow
                                        // startActivity.
                                        EventBusUtils.postSticky(BuyersBean(ArrayList(buyersList)))
                                    } else {
                                        viewModel.setShoppingCart(type,goods.id.toString(),total)
                                    }
                                }
                            })
                            // Without this, any later Success emission on storeState would open
                            // another sheet for the same tap.
                            cancel()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        lifecycleScope.launch {
            viewModel.storeStateAdd.collectLatest {
                when (it) {
                    is ApiResult.Success -> {
                        // Only status 1 counts as success; any other status, such as 0 or 2, shows
                        // the failure toast.
                        if (it.data.status != 1) {
                            showToast(this@DetailsActivity, "失败")
                        }else{
                            showToast(this@DetailsActivity, "成功")
                        }
                    }
                    is ApiResult.Loading->{

                    }
                    else -> {
                        // Error and network-error results share the failure toast, while Loading
                        // shows nothing.
                        showToast(this@DetailsActivity, "失败")
                    }
                }
            }
        }
    }
}
