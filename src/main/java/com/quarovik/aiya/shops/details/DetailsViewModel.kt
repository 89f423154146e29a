/*
 * Serves a goods detail screen with two result streams: one fed by the detail request and one by
 * the add-to-cart request. Each request runs inside getUidAndToken and is collected into its own
 * MutableStateFlow, so a cart result never replaces the loaded details.
 */
package com.quarovik.aiya.shops.details

import com.quarovik.aiya.AppApplication
import com.quarovik.aiya.HomeRepository
import com.quarovik.aiya.bean.DetailsBean
import com.quarovik.basemodel.network.ApiResult
import com.quarovik.basemodel.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DetailsViewModel : BaseViewModel() {
    val apiService = HomeRepository(AppApplication())
    /**
     * Starts at Loading; each value the repository flow emits replaces the current one, so
     * observers see only the latest.
     */
    private val _storeState = MutableStateFlow<ApiResult<DetailsBean>>(ApiResult.Loading)
    val storeState: StateFlow<ApiResult<DetailsBean>> = _storeState
    private val _storeStateAdd = MutableStateFlow<ApiResult<DetailsBean>>(ApiResult.Loading)
    val storeStateAdd: StateFlow<ApiResult<DetailsBean>> = _storeStateAdd
    //获取详情
    fun loadProductDetails(id: String) {
        getUidAndToken { uid, token ->
            apiService.getDetail("goods.detail.detailApp", uid, id)
                .collect { _storeState.value = it }
        }
    }
    /**
     * 加入购物车
     */
    fun setShoppingCart(type: String,id: String,total: String) {
        getUidAndToken { uid, token ->
            when(type){
                "加入购物车" -> {
                    apiService.addToCart("member.cart.addApp", uid, token,id,total)
                        .collect { _storeStateAdd.value = it }
                }
            }
        }
    }

}
