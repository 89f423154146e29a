/*
 * Holds the web screen's state: a title LiveData and two StateFlows that start as Loading. Each
 * flow is overwritten with every ApiResult emitted by the repository's pay or app-update request.
 * Observers read storePay and storeState, while the private mutable flows are written only inside
 * this class.
 */
package com.quarovik.aiya.web

import androidx.lifecycle.MutableLiveData
import com.quarovik.aiya.AppApplication
import com.quarovik.aiya.HomeRepository
import com.quarovik.aiya.bean.AppUpdateBean
import com.quarovik.aiya.bean.PayBean
import com.quarovik.basemodel.network.ApiResult
import com.quarovik.basemodel.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class WebViewViewModel : BaseViewModel() {

  val    apiService = HomeRepository(AppApplication())

    val title = MutableLiveData("")
    // 内部用于更新状态的 MutableStateFlow
    private val _storePay = MutableStateFlow<ApiResult<PayBean>>(ApiResult.Loading)
    val storePay: StateFlow<ApiResult<PayBean>> = _storePay

    // 内部用于更新状态的 MutableStateFlow
    private val _storeState = MutableStateFlow<ApiResult<AppUpdateBean>>(ApiResult.Loading)
    val storeState: StateFlow<ApiResult<AppUpdateBean>> = _storeState


    fun getPay(orderid:String) {
        // Runs inside getUidAndToken's block with the current uid and token. The request sends the
        // order id and a single item whose goodsid, total and optionid are all empty strings.
        getUidAndToken { uid, token ->
              var items  = ArrayList<Map<String, String>>()
                var itemMap: MutableMap<String, String> = mutableMapOf()
                itemMap["goodsid"] = ""
                itemMap["total"] = ""
                itemMap["optionid"] = ""
                items.add(itemMap)

            var result = apiService.setPay(
                "order.pay.orderPay",
                 uid,
            token,
    "",
    "",
                orderid,
            "YOUR_ALIPAY_APP_ID",
            "0",
            items
            )


            // Each emitted value replaces the previous one, so collectors of storePay see only the
            // latest result.
            result.collect { value ->
                _storePay.value = value
            }
        }
    }

    fun getAppUpdate() {

        launchOnIO {
            // Each emission replaces storeState's value, and a StateFlow does not re-emit a value
            // equal to its current one.
            apiService.getAppUpdate("index.getAppUpdate").collect { value ->
                _storeState.value = value
            }
        }

    }


}
