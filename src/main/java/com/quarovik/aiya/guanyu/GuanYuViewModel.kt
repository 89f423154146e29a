/*
 * Holds the about page's state: a version label, the index of the clicked policy link, and a
 * StateFlow of update-check results that starts at Loading. appUpdata collects the repository's
 * getAppUpdate results on IO and copies each one into the flow the activity observes.
 */
package com.quarovik.aiya.guanyu

import androidx.lifecycle.MutableLiveData
import com.quarovik.aiya.AppApplication
import com.quarovik.aiya.HomeRepository
import com.quarovik.aiya.bean.AppUpdateBean
import com.quarovik.basemodel.network.ApiResult
import com.quarovik.basemodel.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class GuanYuViewModel : BaseViewModel() {


    val version_cod = MutableLiveData("版本：0")
    val apiService: HomeRepository = HomeRepository(AppApplication())
    /**
     * Holds 0 or 1 from onDealClick(type); the activity sets it back to null after acting on it.
     */
    val onDealClick = MutableLiveData<Int>()

    private val _storeState = MutableStateFlow<ApiResult<AppUpdateBean>>(ApiResult.Loading)
    val storeState: StateFlow<ApiResult<AppUpdateBean>> = _storeState

    fun appUpdata() {
        launchOnIO {
            apiService.getAppUpdate("index.getAppUpdate").collect { _storeState.value = it }
        }
    }

    fun onDealClick(type:Int) {
        onDealClick.value = type

    }
}
