package com.quarovik.aiya.shops

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quarovik.aiya.AppApplication
import com.quarovik.aiya.HomeRepository
import com.quarovik.aiya.bean.BannerBean
import com.quarovik.aiya.bean.ShoppingCentreBean
import com.quarovik.basemodel.network.ApiResult
import com.quarovik.basemodel.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ShoppingCentreViewModel : BaseViewModel() {
    val apiService = HomeRepository(AppApplication())

    private val _storeState = MutableStateFlow<ApiResult<ShoppingCentreBean>>(ApiResult.Loading)
    val storeState: StateFlow<ApiResult<ShoppingCentreBean>> = _storeState

    private val _categoryState = MutableStateFlow<ApiResult<BannerBean>>(ApiResult.Loading)
    val categoryState: StateFlow<ApiResult<BannerBean>> = _categoryState

    // 商品列表状态
    private val _products = MutableStateFlow<List<ShoppingCentreBean.Result.Item0>>(emptyList())
    val products = _products.asStateFlow()
    
    // 加载状态
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading
    
    // 空状态显示控制
    private val _showEmpty = MutableLiveData<Boolean>()
    val showEmpty: LiveData<Boolean> = _showEmpty
    
    // 搜索和排序状态
    private val _searchKeyword = MutableStateFlow("")
    val searchKeyword = _searchKeyword.asStateFlow()
    
    private val _sortType = MutableStateFlow(0) // 0:默认, 1:销量, 2:价格升序, 3:价格降序
    val sortType = _sortType.asStateFlow()
    
    // 商品分类
    var cate: String = ""

    var title = MutableLiveData<String>()
    var imageUrl = MutableLiveData<String>()

    fun loadCategories() {
        launchOnIO {
            apiService.getBanner("index.getAdv").collect {
                _categoryState.value = it
            }
        }
    }

    // 加载商品数据
    var currentPage = 1
    private var isLastPage = false
    private var isRefreshing = false
    var isRefresh = false

    /**
     * Creating the view model already requests page 1 of the products and the banner.
     */
    init {
        loadProducts()
        loadCategories()
    }

    /**
     * The default refresh = true restarts paging at page 1. Pass false to load the next page:
     * the page advances before the request, so the first load-more asks for page 2.
     */
    fun loadProducts(refresh: Boolean = true) {
        isRefresh = refresh
        if (refresh) {
            currentPage = 1
            isLastPage = false
            isRefreshing = true
        } else {
            currentPage++
        }
        // Loading until the request's outcome, so canLoadMore holds back another load.
        _isLoading.value = true
        launchOnIO {
            // The request reads currentPage, keyword, category and sort at the moment this
            // callback runs.
            getUidAndToken { uid, _ ->
                apiService.getShoppingCentre(
                    "goods.query",
                    uid,
                    currentPage.toString(),
                    _searchKeyword.value,
                    cate,
                    when(_sortType.value) {
                        1 -> "salesreal"  // 销量排序
                        // Types 2 and 3 share the same sort field. The second when sets the
                        // direction.
                        2, 3 -> "minprice"  // 价格排序
                        else -> ""  // 默认排序
                    },
                    when(_sortType.value) {
                        2 -> "asc"  // 价格升序
                        3 -> "desc"  // 价格降序
                        else -> ""  // 默认排序
                    }
                ).collect { result ->
                    // Any outcome ends loading; a failed load-more gives its page back.
                    if (result !is ApiResult.Loading) {
                        if (!refresh && result !is ApiResult.Success) currentPage--
                        isRefreshing = false
                        _isLoading.postValue(false)
                    }
                    _storeState.value = result
                }
            }
        }
    }

    fun setProducts(products: List<ShoppingCentreBean.Result.Item0>) {
        // The empty state only changes for page 1, so an empty later page does not hide the list.
        if (currentPage == 1) {
            _showEmpty.value = products.isEmpty()
        }
        _products.value = products
        _isLoading.value = false
        // An empty page means there is nothing more to load.
        isLastPage = products.isEmpty()

    }

    // 搜索
    fun search(keyword: String) {
        // A new keyword restarts paging from page 1.
        _searchKeyword.value = keyword
        loadProducts()
    }
    
    // 排序
    fun sort(type: Int) {
        // A new sort order restarts paging from page 1.
        _sortType.value = type
        loadProducts()
    }
    
    // 检查是否需要加载更多
    fun canLoadMore(): Boolean {
        // loadProducts, which the view model runs at creation, sets isLoading before this is read.
        return !isLastPage && !isRefreshing && !isLoading.value!!
    }

}
