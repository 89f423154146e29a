package com.quarovik.basemodel.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarovik.basemodel.utils.DataStoreUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    /**
     * 获取用户uid和token
     * @param uidAndToken 用户uid和token的suspend函数
     */
    fun getUidAndToken(uidAndToken: suspend (String, String) -> Unit) {
        launchOnIO {
            // Both reads start at once; each await only yields a flow, and the stored values
            // arrive when it is collected.
            val uidDeferred = async { DataStoreUtil.getInstance().getString("uid") }
            val tokenDeferred = async { DataStoreUtil.getInstance().getString("token") }
            // zip pairs the nth uid with the nth token, so the callback runs only once both have
            // emitted, and stops when either flow ends.
            uidDeferred.await().zip(tokenDeferred.await()) { a, b -> a to b }.collect { (uid, token) ->
                uidAndToken(uid, token)
            }
        }
    }

    /**
     * 获取用户openid
     * @param openid 用户openid的suspend函数
     */
    fun getOpenid(openid: suspend (String) -> Unit) {
        launchOnIO {
            val openidDeferred = async { DataStoreUtil.getInstance().getString("openid") }
            openidDeferred.await().collect {
                // 空的openid不回调
                if (it.isNotEmpty()) {
                    // This runs on the IO dispatcher and again for each later non-empty value, so
                    // UI updates must switch to Main first.
                    openid(it)
                }
            }
        }
    }

    /**
     * 在主线程中执行
     * @param block 执行的代码块
     * @return 在主线程中执行的job
     */
    protected fun launchOnMain(block: suspend CoroutineScope.() -> Unit) =
        viewModelScope.launch(Dispatchers.Main) { block() }

    /**
     * 在IO线程中执行
     * @param block 执行的代码块
     * @return 在IO线程中执行的job
     */
    protected fun launchOnIO(block: suspend CoroutineScope.() -> Unit) =
        viewModelScope.launch(Dispatchers.IO) { block() }

    /**
     * 创建一个 MutableStateFlow<T> 对象，用于共享状态
     * @param initialValue 初始值
     * @return 共享状态的 MutableStateFlow<T> 对象
     */
    protected fun <T> mutableStateFlow(initialValue: T) = MutableStateFlow(initialValue)

    /**
     * 创建一个 MutableSharedFlow<T> 对象，用于共享状态
     * @return 共享状态的 MutableSharedFlow<T> 对象
     */
    protected fun <T> mutableSharedFlow() = MutableSharedFlow<T>()

    /**
     * 将 MutableStateFlow<T> 转为StateFlow<T> 对象，用于共享状态
     * @return 共享状态的 StateFlow<T> 对象
     */
    protected fun <T> MutableStateFlow<T>.asStateFlow(): StateFlow<T> = this

    /**
     *  将 MutableSharedFlow<T> 转为 SharedFlow<T> 对象，用于共享状态
     * @return 共享状态的 SharedFlow<T> 对象
     */
    protected fun <T> MutableSharedFlow<T>.asSharedFlow(): SharedFlow<T> = this

    /**
     * 将 Flow<T> 对象中的数据收集并处理
     * @param block 处理函数
     * @return 处理后的Job对象
     */
    protected fun <T> Flow<T>.collectIn(
        block: suspend (T) -> Unit
    ): Job = viewModelScope.launch {
        // This uses viewModelScope's default Main dispatcher, not IO, and is cancelled when the
        // ViewModel is cleared.
        collect { block(it) }
    }


}
