/*
 * Shows a shop's product grid with category filters, sort buttons, keyword search, pull-to-refresh
 * and paging on scroll. User actions call the view model (loadProducts, search, sort, setting
 * cate). The results come back through flows and LiveData collected in initObservers, which update
 * the adapters, the loading spinner and the empty view. The view model's sortType and currentPage
 * are read directly here, so button highlighting and append-versus-replace both depend on their
 * values at the moment each event arrives.
 */
package com.quarovik.aiya.shops

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quarovik.aiya.R
import com.quarovik.aiya.adapte.FilterAdapter
import com.quarovik.aiya.adapte.ProductAdapter
import com.quarovik.aiya.bean.BannerBean
import com.quarovik.aiya.databinding.ActivityShoppingCentreBinding
import com.quarovik.aiya.shops.details.DetailsActivity
import com.quarovik.basemodel.BR
import com.quarovik.basemodel.network.ApiResult
import com.quarovik.basemodel.ui.BaseDataBindingActivity
import com.quarovik.basemodel.utils.StatusBarUtils
import com.quarovik.basemodel.utils.showToast
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ShoppingCentreActivity :
    BaseDataBindingActivity<ActivityShoppingCentreBinding, ShoppingCentreViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_shopping_centre

    override fun getViewModelId(): Int = BR.scvm

    /**
     * Must be assigned before the products collector touches it, otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var productAdapter:ProductAdapter


    override fun initView() {

        showLoading()

        StatusBarUtils.setTransparentStatusBar(this)// 设置状态栏透明
        StatusBarUtils.setStatusBarLightMode(this, true)// 设置状态栏文字颜色（true为暗色）

        super.initView()

        setStatusBarHeight(binding.viewStatus)


        // 初始化SwipeRefreshLayout
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.loadProducts()
        }

        // Each product click opens the details screen, passing the product id under the
        // "details_id" extra.
        productAdapter = ProductAdapter() {
            val intent = Intent(this, DetailsActivity::class.java)
            intent.putExtra("details_id", it.id)
            startActivity(intent)
        }
        binding.rvProducts.layoutManager = GridLayoutManager(this, 2)
        binding.rvProducts.adapter = productAdapter

// 添加滚动监听
        binding.rvProducts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // 获取RecyclerView的布局管理器
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                val totalItemCount =
                    layoutManager.itemCount // 获取当前已加载的数据总数
                val lastVisibleItem =
                    layoutManager.findLastVisibleItemPosition() // 获取最后可见项的位置
                val isRefreshing: Boolean =
                    binding.swipeRefreshLayout.isRefreshing // 判断是否正在刷新

                // 检查是否滚动到底部
                if (!isRefreshing && lastVisibleItem + 2 >= totalItemCount && viewModel.canLoadMore()) {
                    // 加载更多数据
                    viewModel.loadProducts(false)
                }
            }
        })

        // 返回按钮点击事件
        binding.ivBack.setOnClickListener {
            finish()
        }
        // 搜索按钮点击事件
        binding.tvSearch.setOnClickListener {
            // The text is sent as typed, so an empty field is still passed to search.
            val keyword: String = binding.editText.text.toString()
            showLoading()
            viewModel.search(keyword)
        }

        // Children 0 and 1 are plain TextViews; children 2 and 3 are LinearLayouts wrapping a
        // TextView. updateSortButtonState relies on this order and these types.
        binding.linearLayout3.let { linearLayout ->
            for (i in 0 until linearLayout.childCount) {
                linearLayout.getChildAt(i)?.let { sortViews.add(it) }
            }

            linearLayout.getChildAt(0).setOnClickListener {
                 viewModel.sort(0)
                updateSortButtonState(0)
            }

            linearLayout.getChildAt(1).setOnClickListener {
                 viewModel.sort(1)
                updateSortButtonState(1)
            }

            // 在排序类型 2 和 3 之间切换
            linearLayout.getChildAt(2).setOnClickListener {
                // Reads the current value before calling sort, so from 2 the next click requests 3
                // and from any other value it requests 2.
                val currentValue = viewModel.sortType.value
                viewModel.sort(if (currentValue == 2) 3 else 2)
                updateSortButtonState(2)
            }

            // This button does not change the sort; it only toggles the category list through
            // updateSortButtonState.
            linearLayout.getChildAt(3).setOnClickListener {
                updateSortButtonState(3)
            }

        }
        // 初始选中第一个排序按钮
        updateSortButtonState(0)

    }

    /**
     * Although it is declared below initView, the property initializer runs at construction, so
     * the list exists before initView fills it.
     */
    private val sortViews: MutableList<View> = mutableListOf()


    override fun initData() {
        super.initData()
         viewModel.loadProducts()

    }


    override fun initObservers() {
        super.initObservers()
        //商店分类
        lifecycleScope.launch {
            viewModel.categoryState.collectLatest { resource ->

                when (resource) {
                    is ApiResult.Success -> {

                        hideLoading()


                        // A new FilterAdapter replaces the old one on every successful category
                        // result, which also drops the previous selection.
                        val mAdapter = FilterAdapter()
                        binding.recyclerView.adapter = mAdapter
                        mAdapter.submitList(resource.data.result.category)
                        // The listener captures this local variable to remember the last tapped
                        // TextView. On the next tap that view is reset to a fully transparent
                        // background before the new one is highlighted.
                        var mTextView: TextView? = null
                        mAdapter.setOnItemClickListener(object : FilterAdapter.OnItemClickListener {
                            override fun onItem(textView: TextView, item: BannerBean.Result.Category, position: Int) {
                                mTextView?.setBackgroundColor(Color.parseColor("#00333333"))
                                textView.setBackgroundColor(Color.parseColor("#333333"))
                                mTextView =  textView

                                // Sets the category filter before reloading, so the reload uses
                                // the new id.
                                viewModel.cate = item.id
                                viewModel.loadProducts()
                            }
                        })
                    }
                    else -> {}
                }

            }
        }

        lifecycleScope.launch {
            viewModel.storeState.collectLatest { resource ->

                  when (resource) {
                      is ApiResult.Success -> {

                          hideLoading()

                          // A null result or null list only hides the loader and leaves the
                          // current products as they are.
                          resource.data.result?.let {

                              it.list?.let { list ->
                                  viewModel.setProducts(list)
                              }

                          }
                      }
                      is ApiResult.Error -> {
                          hideLoading()
                          showToast(this@ShoppingCentreActivity, resource.message)
                      }
                      is ApiResult.NetworkError -> {
                          hideLoading()
                          showToast(this@ShoppingCentreActivity, "网络异常")
                      }
                      else -> {}
                  }

            }
        }


        lifecycleScope.launch {
            viewModel.products.collectLatest { list ->
                if (viewModel.currentPage>1){
                    // 获取现有数据
                    val currentList = productAdapter.currentList
                    // submitList needs a new list instance, so the pages are concatenated rather
                    // than added in place.
                    val newList =  currentList + list
                    productAdapter.submitList(newList)
                }else{
                    productAdapter.submitList(list)
                }
            }
        }
        viewModel.isLoading.observe(this) {
            // This flag also blocks load-more in the scroll listener while any load is running.
            binding.swipeRefreshLayout.isRefreshing = it //刷新状态

        }
        viewModel.showEmpty.observe(this) {
            // The empty view and the product grid are always shown in opposite states.
            binding.emptyViewContainer.visibility = if (it) View.VISIBLE else View.GONE
            binding.rvProducts.visibility = if (it) View.GONE else View.VISIBLE
        }


        lifecycleScope.launch {
            viewModel.sortType.collectLatest { sortType ->
                // 根据排序类型获取选中的按钮索引

                val selectedIndex =   when (sortType) {
                        0 -> 0
                        1 -> 1
                        2, 3-> 2
                        else -> 3
                    }

                updateSortButtonState(selectedIndex)
            }
        }

    }



    /**
     * 更新排序按钮的选中状态
     */
    fun updateSortButtonState(selectedIndex: Int) {

        // Any index other than 3 first hides the category list. Index 3 instead flips the list's
        // current visibility further down.
        showLoading()
        if (selectedIndex != 3)  binding.recyclerView.visibility = View.GONE

        for (index in sortViews.indices) {
            val view = sortViews[index]

            // Indexes 2 and 3 take the TextView inside the wrapper, and the rest cast the view
            // itself.
            val textView  = when (index) {
                2, 3 -> {
                    (sortViews[index] as LinearLayout).getChildAt(0) as TextView
                }
                else ->{
                    view as TextView
                }
            }

            // Only the selected index gets the highlight colour, and every other button is reset
            // to the normal colour.
            textView.setTextColor(Color.parseColor(if (index == selectedIndex) "#FE5F15" else "#383838"))

        }


          when (selectedIndex) {
              2 -> {

                  val sortType = viewModel.sortType.value
                  // The icon follows sortType as read now, so it reflects whatever value sort has
                  // already set.
                  val iconRes  = if (sortType == 2) R.drawable.ic_svg_shen else R.drawable.ic_svg_jiang
                  ((sortViews[2] as LinearLayout).getChildAt(0)
                      as TextView).setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(iconRes), null)

              }
              3->{
                  binding.recyclerView.apply {
                      // Toggles the category list from its current state: a visible list is hidden
                      // and a hidden one is shown.
                      visibility=  if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
                  }
                  hideLoading()
              }
              else ->{
                  ((sortViews[2] as LinearLayout).getChildAt(0) as TextView).setCompoundDrawablesWithIntrinsicBounds(null, null,
                      getResources().getDrawable(R.drawable.ic_svg_shen1), null)
              }
        }

    }

}
