/*
 * Loads one store's details through HomeRepository inside launchOnIO. Each emitted ApiResult is
 * exposed through a StateFlow that starts at Loading, and imageUrl holds the image address for
 * binding.
 */
package com.quarovik.aiya.stores.ui.notifications

import androidx.lifecycle.MutableLiveData
import com.quarovik.aiya.AppApplication
import com.quarovik.aiya.HomeRepository
import com.quarovik.aiya.bean.StoreDetailsBean
import com.quarovik.basemodel.network.ApiResult
import com.quarovik.basemodel.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class StoreDetailsViewModel : BaseViewModel() {

    val apiService = HomeRepository(AppApplication())
    /**
     * Starts empty, so bound views show no image until the fragment sets it after a Success.
     */
    val imageUrl = MutableLiveData("")
    private val _storeState = MutableStateFlow<ApiResult<StoreDetailsBean>>(ApiResult.Loading)
    val storeState: StateFlow<ApiResult<StoreDetailsBean>> = _storeState

    fun getStoreDetails(id: String) {
        launchOnIO {
            // The string selects the remote method. Each emission overwrites the state, so
            // collectors see the latest value.
            apiService.getStoreDetails("index.getStoreInfo", id).collect {
                _storeState.value = it
            }
        }
    }
}
