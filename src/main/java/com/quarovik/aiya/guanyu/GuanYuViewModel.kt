package com.quarovik.aiya.guanyu

import androidx.lifecycle.MutableLiveData
import com.quarovik.aiya.AppApplication
import com.quarovik.aiya.HomeRepository
import com.quarovik.basemodel.utils.EventBus
import com.quarovik.basemodel.utils.EventBusData
import com.quarovik.basemodel.utils.EventBusUtils
import com.quarovik.basemodel.viewmodel.BaseViewModel

class GuanYuViewModel : BaseViewModel() {


    val version_cod = MutableLiveData("版本：0")
    val apiService: HomeRepository = HomeRepository(AppApplication())
    val onDealClick = MutableLiveData<Int>()

    fun appUpdata() {
        launchOnIO {
            EventBusUtils.post(EventBusData(EventBus.APP_UPDATE, null))
        }
    }

    /**
     * 0 opens the user agreement and 1 the privacy policy; setting value needs the main thread.
     */
    fun onDealClick(type:Int) {
        onDealClick.value = type

    }
}
