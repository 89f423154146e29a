/*
 * Binds a data-binding layout, attaches a ViewModel chosen from the second type argument, runs the
 * view, observer and data hooks, then registers for event bus events. onCreate adds the activity
 * to ActivityManager, and onDestroy unregisters it and removes it. By default an event of type
 * "700" clears stored user data and finishes every tracked activity. One loading dialog per
 * activity is reused and is dismissed five seconds after the latest show.
 */
package com.quarovik.basemodel.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.quarovik.basemodel.utils.DataStoreUtil
import com.quarovik.basemodel.utils.DialogUitil
import com.quarovik.basemodel.utils.EventBusData
import com.quarovik.basemodel.utils.EventBusUtils
import com.quarovik.basemodel.utils.StatusBarUtils
import com.quarovik.basemodel.viewmodel.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.ParameterizedType

abstract class BaseDataBindingActivity<DB : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {


    var mLoading: Dialog? = null
    private var loadingTimer: Job? = null
    lateinit var binding: DB
        protected set
    lateinit var viewModel: VM
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added before the hooks run, so ActivityManager.getActivity returns this activity while
        // they execute.
        ActivityManager.addActivity(this)
        // 绑定布局并初始化ViewModel
        initDataBinding()
        initView()
        initObservers()
        initData()
        //注册事件总线
        EventBusUtils.register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onAuthExpired(event: EventBusData) {
        // Runs on the main thread; types other than "700" and "app_update" go to eventProcessing.
        if (event.tyep == "700") {
            handleAuthExpired()
        } else if (event.tyep == "app_update") { // APP更新
            appUpdate()
        } else {
            eventProcessing(event)
        }
    }

    protected open fun handleAuthExpired() {
        // 清除用户信息
        lifecycleScope.launch { DataStoreUtil.getInstance().clearAll() }
        // Finishes every tracked activity, this one included, and empties the list.
        ActivityManager.finishAll()

        // Removes the sticky event of this type, so a later registration is not handed it again.
        EventBusUtils.removeStickyEvent(EventBusData::class.java)
    }

    /**
     * 处理其他事件总线事件
     */
    protected open fun eventProcessing(event: EventBusData) {
    }

    /**
     * APP更新
     */
    open fun appUpdate() {
    }

    protected abstract fun getLayoutId(): Int

    /**
     * Returns the data-binding variable id that the ViewModel is assigned to in the layout.
     */
    protected abstract fun getViewModelId(): Int

    @Suppress("UNCHECKED_CAST")
    private fun initDataBinding() {
        // 绑定布局
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // 设置生命周期感知
        binding.lifecycleOwner = this
        // 绑定 ViewModel
        val type = this::class.java.genericSuperclass
        // Takes the second type argument, VM, so the concrete class must directly extend this one
        // with concrete type arguments, or the cast fails.
        val vmClass = (type as ParameterizedType).actualTypeArguments[1] as Class<BaseViewModel>
        // Scoped to this activity, so the same instance survives configuration changes.
        viewModel = ViewModelProvider(this)[vmClass] as VM
        // 设置布局变量
        binding.setVariable(getViewModelId(), viewModel)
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
     * 根据状态栏高度设置占位view高度
     * @param viewStatus
     */
    fun setStatusBarHeight(viewStatus: View) {
        // Only the height changes, and both branches do the same because height lives on the base
        // LayoutParams; reassigning the params triggers a relayout.
        if (viewStatus.layoutParams is ConstraintLayout.LayoutParams) {
            val layoutParams = viewStatus.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = StatusBarUtils.getStatusBarHeight(viewStatus.context)
            viewStatus.layoutParams = layoutParams
        } else {
            val layoutParams = viewStatus.layoutParams
            layoutParams.height = StatusBarUtils.getStatusBarHeight(viewStatus.context)
            viewStatus.layoutParams = layoutParams
        }
    }

    protected fun showLoading() {
        showLoading("加载中...")
    }

    protected fun showLoading(text: String) {
        // The dialog is built once with the first text, and later calls that pass other text reuse
        // it unchanged.
        if (mLoading == null) {
            mLoading = DialogUitil.loadingDialog(this, text)
        }
        if (!mLoading!!.isShowing){
            mLoading!!.show()
        }

        loadingTimer?.cancel()
        loadingTimer = lifecycleScope.launch {
            // Each call starts its own timer and stops the earlier one, so only the latest showing
            // is dismissed.
            delay(5000) // 延时 5 秒

            // 如果还在显示，则隐藏
            if (mLoading!!.isShowing) {
                mLoading!!.dismiss()
            }
        }

    }

    fun hideLoading() {
        // The pending timer keeps running, but it only dismisses the dialog if it is still
        // showing.
        mLoading?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 解绑事件总线
        EventBusUtils.unregister(this)
        ActivityManager.removeActivity(this)
        // Dismisses a showing dialog so it is not left attached to the destroyed window.
        hideLoading()
    }
}
