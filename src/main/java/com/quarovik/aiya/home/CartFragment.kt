/*
 * Shows the shopping cart: it loads the cart items through the view model, lists them with a
 * CartAdapter, and uses one bottom button for two jobs. In edit mode the button deletes the
 * selected items after a confirm dialog. Otherwise it opens OrderActivity and posts the selected
 * items as a sticky BuyersBean event. Loaded lists arrive on storeState and are copied into the
 * view model's cart items, which are observed back into the adapter. A successful delete on
 * deleteState triggers refresh.
 */
package com.quarovik.aiya.home

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.quarovik.aiya.R
import com.quarovik.aiya.adapte.CartAdapter
import com.quarovik.aiya.bean.BuyersBean
import com.quarovik.aiya.databinding.FragmentCartBinding
import com.quarovik.aiya.order.OrderActivity
import com.quarovik.basemodel.BR
import com.quarovik.basemodel.network.ApiResult
import com.quarovik.basemodel.ui.BaseDataBindingFragment
import com.quarovik.basemodel.utils.EventBusUtils
import com.quarovik.basemodel.utils.StatusBarUtils
import com.quarovik.basemodel.utils.showToast
import com.quarovik.basemodel.view.DialogUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CartFragment : BaseDataBindingFragment<FragmentCartBinding, CartViewModel>() {
    /**
     * Assigned in initView. The cartItems observer calls submitList on it, so it must be set
     * before that observer delivers a list.
     */
    private lateinit var cartAdapter: CartAdapter

    override fun getLayoutId() = R.layout.fragment_cart


    override fun getViewModelId() = BR.cvm

    override fun initData() {
        super.initData()

    }

    override fun initView() {
        super.initView()
        // The loading indicator is hidden only on a Success from storeState or deleteState. Any
        // other result leaves it showing.
        showLoading()
        viewModel.loadCartItems()
        setStatusBarHeight(binding.viewStatus)
        val emptyView = layoutInflater.inflate(R.layout.layout_cart_empty, null)
        binding.layoutEmpty.addView(emptyView)
        activity?.let {
            StatusBarUtils.setStatusBarLightMode(it,true)
        }
        // 初始化适配器
        cartAdapter = CartAdapter(viewModel)
        binding.recyclerView.adapter = cartAdapter

        // 结算按钮点击
        binding.btnCheckout.setOnClickListener {
            // In edit mode this button deletes the selected items instead of checking out. Success
            // arrives on deleteState, which refreshes the list.
            if(viewModel.isEditMode.value==true){
                DialogUtils.showConfirmDialog(requireContext(),"提示","确认删除这件商品？",
                    "删除","取消",onPositiveClick={
                        showLoading()
                        viewModel.removeSelectedItems()
                    },onNegativeClick = {})
                return@setOnClickListener
            }
            // Reads the list last submitted to the adapter, so the selection reflects what is on
            // screen.
            val selectedItems = cartAdapter.currentList.filter { it.isSelected }
            if (selectedItems.isEmpty()) {
                showToast("请选择商品")
                return@setOnClickListener
            }

            val intent = Intent(requireContext(), OrderActivity::class.java)
            val itemList = selectedItems.map {
                BuyersBean.Item0(
                    goodsid = it.goodsid!!,
                    total = it.total.toString(),
                    optionid = ""
                )
            }
            // The "fromcart" flag is passed to OrderActivity with the value "1".
            intent.putExtra("fromcart", "1")
            startActivity(intent)
            // A sticky post is kept by EventBus after it is sent, so OrderActivity can still
            // receive the items if it subscribes after startActivity returns.
            EventBusUtils.postSticky(BuyersBean(itemList))
        }
    }

    override fun initObservers() {
        super.initObservers()
        lifecycleScope.launch {
            viewModel.storeState.collectLatest { state ->
                when (state) {
                    is ApiResult.Success -> {
                        hideLoading()
                        // A missing result or list leaves the current cart items unchanged; a new
                        // list recomputes select-all and the total.
                        state.data.result?.list?.let {
                            viewModel._cartItems.value = it
                            viewModel.updateAllSelectedState()
                            viewModel.updateTotalPrice()
                        }
                    }

                    else -> {}
                }

            }
        }
        lifecycleScope.launch {
            viewModel.deleteState.collectLatest { state ->
                when (state) {
                    is ApiResult.Success -> {
                        hideLoading()
                         viewModel.refresh()
                    }
                    else -> {}
                }
            }
        }
        // Tied to viewLifecycleOwner, so updates stop when the fragment's view is destroyed.
        viewModel.cartItems.observe(viewLifecycleOwner) { items ->
            cartAdapter.submitList(items)
        }
    }
}
