/*
 * Holds the home screen's banner and store results as StateFlows that both start at Loading. When
 * getBanner is called, it fills them from the repository on a background coroutine.
 */
package com.quarovik.aiya.home

import com.quarovik.aiya.AppApplication
import com.quarovik.aiya.HomeRepository
import com.quarovik.aiya.bean.BannerBean
import com.quarovik.aiya.bean.StoreBean
import com.quarovik.basemodel.network.ApiResult
import com.quarovik.basemodel.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class HomeViewModel : BaseViewModel() {

    val apiService = HomeRepository(AppApplication())

    private val _bannerState = MutableStateFlow<ApiResult<BannerBean>>(ApiResult.Loading)
    val bannerState: StateFlow<ApiResult<BannerBean>> = _bannerState

    private val _storeState = MutableStateFlow<ApiResult<StoreBean>>(ApiResult.Loading)
    val storeState: StateFlow<ApiResult<StoreBean>> = _storeState

    fun getBanner() {
        launchOnIO {


           // collect suspends until the banner flow completes, so getStore is requested only
           // afterward, and every emitted result, Loading or Error included, replaces the state
           // value.
           apiService.getBanner("index.getAdv").collect {
               _bannerState.value = it
           }

            apiService.getStore("index.getStore").collect {
                _storeState.value = it
            }

        }
    }
}
