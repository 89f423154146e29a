/*
 * Holds the state of an order confirmation screen. initData stores the buyer's items and asks for
 * a price calculation, which is published on storeState. getPay rebuilds the same item list from
 * buyersBean and reads the price and address from data and fromcart, so initData must run and data
 * must be filled before paying; its result goes to storePay. getAddress loads one address into
 * storeAddress. Each StateFlow starts at ApiResult.Loading and is overwritten by every value its
 * repository flow emits.
 */
package com.quarovik.aiya.order

import androidx.lifecycle.MutableLiveData

import com.quarovik.aiya.AppApplication
import com.quarovik.aiya.HomeRepository
import com.quarovik.aiya.bean.AddressBean
import com.quarovik.aiya.bean.BuyersBean
import com.quarovik.aiya.bean.CaculateAppBean
import com.quarovik.aiya.bean.PayBean
import com.quarovik.basemodel.network.ApiResult
import com.quarovik.basemodel.viewmodel.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class OrderViewModel : BaseViewModel() {

    /**
     * Set only by initData; calling getPay before it throws UninitializedPropertyAccessException.
     */
    lateinit var buyersBean : BuyersBean

    val apiService : HomeRepository

    val iszfb = MutableLiveData(true)

    init {
        apiService = HomeRepository(AppApplication())
    }

    //定义StateFlow
    private val _storeState = MutableStateFlow<ApiResult<CaculateAppBean>>(ApiResult.Loading)
    val storeState: StateFlow<ApiResult<CaculateAppBean>> = _storeState

    //定义StateFlow
    private val _storePay = MutableStateFlow<ApiResult<PayBean>>(ApiResult.Loading)
    val storePay: StateFlow<ApiResult<PayBean>> = _storePay

    //定义StateFlow
    private val _storeAddress = MutableStateFlow<ApiResult<AddressBean>>(ApiResult.Loading)
    val storeAddress: StateFlow<ApiResult<AddressBean>> = _storeAddress

    /**
     * Never written here, yet getPay reads realprice and address from it, so another caller must
     * fill it.
     */
    val data = MutableLiveData<CaculateAppBean.Result>()

    val fromcart = MutableLiveData<String>()

    fun initData(bean : BuyersBean){
        buyersBean = bean
        // Each item becomes one ordered map with goodsid, total and optionid keys; two items give
        // a list of two three-entry maps.
        val list = ArrayList<Map<String, String>>()
        bean.list.forEach {
            val map: MutableMap<String, String> = LinkedHashMap()
            map["goodsid"] = it.goodsid
            map["total"] = it.total
            map["optionid"] = it.optionid
            list.add(map)
        }
        getUidAndToken { uid, token ->
            apiService.getCaculateApp("order.create.caculateApp",uid,token,"","","0",list ).collect {
                _storeState.value = it
            }
        }
    }

    fun getPay(){
        getUidAndToken { uid, token ->
            val list = ArrayList<Map<String, String>>()
        buyersBean.list.forEach {
            val map: MutableMap<String, String> = LinkedHashMap()
            map["goodsid"] = it.goodsid
            map["total"] = it.total
            map["optionid"] = it.optionid
            list.add(map)
        }

            // The !! throws if data or its realprice is null, while a null address id or orderid
            // becomes the string "null" through toString.
            apiService.setPay("order.pay.orderPay",uid,token,data.value?.realprice!!,data.value?.address?.id.toString(),
                data.value?.address?.orderid.toString(), "YOUR_ALIPAY_APP_ID", fromcart.value.toString(),list
            ).let {
                it.collect {
                    _storePay.value = it
                }
            }
        }
    }

    fun getAddress(addressid: String){
        getUidAndToken { uid, token ->
            apiService.getAddress("member.address.getInfo",uid,token,addressid).let {
                it.collect {
                    _storeAddress.value = it
                }
            }
        }
    }
}
