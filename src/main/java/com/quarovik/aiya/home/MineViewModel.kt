/*
 * Exposes two request results as state flows, each starting at Loading and overwritten by every
 * result the repository emits once getUidAndToken supplies uid and token; orderInformation
 * publishes an id through LiveData.
 */
package com.quarovik.aiya.home

import androidx.lifecycle.MutableLiveData
import com.quarovik.aiya.AppApplication
import com.quarovik.aiya.HomeRepository
import com.quarovik.aiya.bean.MyPageBean
import com.quarovik.aiya.bean.UserInfoBean
import com.quarovik.basemodel.network.ApiResult
import com.quarovik.basemodel.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MineViewModel : BaseViewModel() {

    val apiService: HomeRepository = HomeRepository(AppApplication())

    /**
     * Starting at Loading means collectors see a loading state before any request runs.
     */
    private val _storeState = MutableStateFlow<ApiResult<UserInfoBean>>(ApiResult.Loading)
    val storeState: StateFlow<ApiResult<UserInfoBean>> = _storeState

    private val _myPageState = MutableStateFlow<ApiResult<MyPageBean>>(ApiResult.Loading)
    val myPageState: StateFlow<ApiResult<MyPageBean>> = _myPageState

    val data = MutableLiveData<UserInfoBean.Result>()

    val orderInformation = MutableLiveData<Int>()
    /**
     * 商户数据
     */
    fun getUserInfo() {
        getUidAndToken { uid, token ->
            apiService.getUserInfo("member.userInfo", uid, token).collect {
                // StateFlow skips a value equal to the current one, so a repeated identical result
                // reaches collectors once.
                _storeState.value = it
            }
        }
    }

    /**
     * 我的页面数据
     */
    fun getMyPage(){
        getUidAndToken { uid, token ->
            apiService.getMyPage("member.Icon", uid, token).collect {
                _myPageState.value = it
            }
        }
    }

    /**
     * 订单信息
     */
    fun orderInformation(id: Int){
        // LiveData.value may only be set on the main thread.
        orderInformation.value = id
    }
}
