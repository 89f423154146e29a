/*
 * Base activity that inflates its view binding by reflection, then runs the view, observer and
 * data setup hooks in that order during onCreate.
 */
package com.quarovik.basemodel.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.quarovik.basemodel.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * 基础Activity抽象类，封装了通用的初始化逻辑
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    protected lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is set and shown before the hooks, so overrides may read it.
        initBinding()
        initView()
        initObservers()
        initData()
    }

    /**
     * 使用反射动态加载ViewBinding
     */
    @Suppress("UNCHECKED_CAST")
    private fun initBinding() {
        // Works only when the concrete class directly extends BaseActivity with a concrete binding
        // type; otherwise the ParameterizedType cast fails.
        val type = this::class.java.genericSuperclass
        val inflateMethod =
            ((type as ParameterizedType).actualTypeArguments[0] as Class<VB>).getMethod("inflate", LayoutInflater::class.java)
        // The static inflate(LayoutInflater) is invoked with a null receiver, and setContentView
        // follows so the root is attached before any hook runs.
        binding = inflateMethod.invoke(null, layoutInflater) as VB
        setContentView(binding.root)
    }

    /**
     * 初始化视图
     */
    protected open fun initView() {
        // 默认实现为空，子类可按需覆盖
    }

    /**
     * 初始化LiveData观察者
     */
    protected open fun initObservers() {
        // 默认实现为空，子类可按需覆盖
    }

    /**
     * 初始化数据
     */
    protected open fun initData() {
        // 默认实现为空，子类可按需覆盖
    }

    /**
     * 获取ViewModel，支持多ViewModel
     */
    protected inline fun <reified VM : BaseViewModel> getViewModel(): VM {
        return ViewModelProvider(this)[VM::class.java]
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
