/*
 * Holds the state for the SMS-code login screen. The bound mobile, code and agreement fields feed
 * updateLoginButtonState, which sets loginEnabled. getVerificationCode checks the number, starts a
 * 60-second countdown that drives the code button's text and enabled flag, and then requests an
 * SMS. login sends the mobile number and code. The results of both requests are collected into
 * StateFlows that start as Loading.
 */
package com.quarovik.aiya.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quarovik.aiya.AppApplication
import com.quarovik.aiya.HomeRepository
import com.quarovik.aiya.bean.AppUpdateBean
import com.quarovik.aiya.bean.LoginBean
import com.quarovik.basemodel.network.ApiResult
import com.quarovik.basemodel.viewmodel.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LoginViewModel : BaseViewModel() {

    val apiService = HomeRepository(AppApplication())

    // 数据绑定字段
    val mobile = MutableLiveData<String>()
    val code = MutableLiveData<String>()
    val agreementChecked = MutableLiveData<Boolean>(false)

    // 按钮状态
    val loginEnabled = MutableLiveData<Boolean>(false)

    // 倒计时
    private val countdown = MutableLiveData<Int>(0)

    // 验证码按钮文本
    private val _verifyCodeText = MutableLiveData<String>("获取验证码")
    val verifyCodeText: LiveData<String> = _verifyCodeText

    // 验证码按钮可用状态
    private val _verifyCodeEnabled = MutableLiveData<Boolean>(true)
    val verifyCodeEnabled: LiveData<Boolean> = _verifyCodeEnabled

    // 倒计时任务
    private var countDownJob: Job? = null

    /**
     * Starts at ApiResult.Loading, so collectors see Loading before any login call; each item
     * emitted by getLoginApp replaces the previous one.
     */
    private val _storeState = MutableStateFlow<ApiResult<LoginBean>>(ApiResult.Loading)
    val storeState: StateFlow<ApiResult<LoginBean>> = _storeState

    private val _storeSms = MutableStateFlow<ApiResult<AppUpdateBean>>(ApiResult.Loading)
    val storeSms: StateFlow<ApiResult<AppUpdateBean>> = _storeSms

    /**
     * Set to "1" when login starts; nothing in this class resets it.
     */
    val jiazai = MutableLiveData<String>("")

    // 获取验证码
    fun getVerificationCode() {
        // Returns while a countdown is running, because the flag stays false until the countdown
        // reaches zero; this blocks repeated sends.
        if (_verifyCodeEnabled.value != true) return
        if (mobile.value == null || mobile.value?.length == 0) return
        // Only an 11-character number passes, so a 10-digit entry returns without starting the
        // countdown or calling the API.
        if (mobile.value == null || mobile.value?.length != 11) return

        // 开始倒计时
        startCountDown()

        // 调用发送验证码API
        launchOnIO {
            apiService.verifycodeApp("account.verifycodeApp","sms_login",mobile.value.toString())
                .collect {
                    _storeSms.value = it
                }
        }
    }

    // 开始倒计时
    private fun startCountDown() {
        countDownJob?.cancel()

        // viewModelScope runs on the main dispatcher, which allows the LiveData value setters
        // below.
        countDownJob = viewModelScope.launch {
            _verifyCodeEnabled.value = false

            // Counts from 60 to 1 as "60秒后重试" down to "1秒后重试", one second apart. At 0 it restores
            // "获取验证码" and re-enables the button.
            for (i in 60 downTo 0) {
                _verifyCodeText.value = if (i > 0) "${i}秒后重试" else "获取验证码"
                if (i == 0) {
                    _verifyCodeEnabled.value = true
                    break
                }
                delay(1000)
            }
        }
    }

    // 更新登录按钮状态
    fun updateLoginButtonState() {
        // Nothing here observes the fields, so this must be called after each change to mobile,
        // code or agreement.
        val mobileValid = !mobile.value.isNullOrEmpty() && mobile.value?.length == 11
        val codeValid = !code.value.isNullOrEmpty()
        val agreementValid = agreementChecked.value == true

        loginEnabled.value = mobileValid && codeValid && agreementValid
    }

    // 在ViewModel的onCleared中取消倒计时任务
    override fun onCleared() {
        super.onCleared()
        countDownJob?.cancel()
    }

    fun login(){
        jiazai.value = "1"
        launchOnIO {
            // Unlike getVerificationCode, this runs no input checks before sending.
            apiService.getLoginApp("account.loginApp",mobile.value.toString(),code.value.toString()).collect {
                _storeState.value = it
            }
        }
    }

    fun loginWithAlipay() {
    }

    fun loginWithWechat() {
    }
}
