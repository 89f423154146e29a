/*
 * Adapts LiveData writes to the calling thread, filters observer callbacks by repeated or null
 * values, and mirrors a LiveData into a MutableStateFlow.
 */
package com.quarovik.basemodel.utils

import android.os.Looper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * LiveData 扩展函数
 */

/**
 * 设置值或发送值
 * 在主线程使用 value，在子线程使用 postValue
 */
fun <T> MutableLiveData<T>.setOrPost(value: T) {
    // postValue delivers the value on the main thread later, so a read right after a background
    // call may still see the old value.
    if (isMainThread()) {
        this.value = value
    } else {
        this.postValue(value)
    }
}


/**
 * 判断当前是否在主线程
 */
fun isMainThread(): Boolean {
    return Looper.getMainLooper() == Looper.myLooper()
}

fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> {
    return this
}

/**
 * 仅在值发生变化时回调的观察者
 */
fun <T> LiveData<T>.observeDistinct(
    owner: LifecycleOwner,
    observer: Observer<T>
) {
    // This starts as null, so a first emission of null is dropped, and values are compared with
    // equals.
    var lastValue: T? = null
    this.observe(owner) { value ->
        if (value != lastValue) {
            lastValue = value
            observer.onChanged(value)
        }
    }
}

/**
 * 非空观察者
 */
fun <T> LiveData<T>.observeNonNull(
    owner: LifecycleOwner,
    observer: (T) -> Unit
) {
    this.observe(owner) { value ->
        if (value != null) {
            observer(value)
        }
    }
}

/**
 * 转换为 StateFlow
 */
fun <T> LiveData<T>.asStateFlow(initialValue: T): MutableStateFlow<T> {
    val stateFlow = MutableStateFlow(initialValue)
    // observeForever has no lifecycle owner, so this observer stays attached, and LiveData
    // requires this call on the main thread.
    this.observeForever { value ->
        if (value != null) {
            stateFlow.value = value
        }
    }
    return stateFlow
}
