/*
 * Gives fragments a data-bound layout, a view model found from the subclass's second type
 * argument, and a loading dialog that closes itself. binding and viewModel are lateinit, so they
 * can be read only after onCreateView; the init hooks run later, from onViewCreated. The loading
 * dialog is made once and reused, and each showLoading restarts a five-second timer tied to the
 * view's lifecycle.
 */
package com.quarovik.basemodel.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.quarovik.basemodel.utils.DialogUitil
import com.quarovik.basemodel.utils.StatusBarUtils
import com.quarovik.basemodel.viewmodel.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.reflect.ParameterizedType

/**
 * The fragment twin of BaseDataBindingActivity: binds getLayoutId(), creates VM and sets it as
 * the layout variable getViewModelId(), then runs initView, initObservers and initData.
 */
abstract class BaseDataBindingFragment<DB : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    /**
     * Left null until the first showLoading creates it.
     */
    var mLoading: Dialog? = null
    private var loadingTimer: Job? = null
    lateinit var binding: DB
        protected set
    lateinit var viewModel: VM

    protected abstract fun getLayoutId(): Int

    protected abstract fun getViewModelId(): Int

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached here, since the fragment manager adds the returned view to the container
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // LiveData used in the layout is then observed only while this fragment's view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        // Index 1 is VM, as in BaseDataBindingActivity.
        val vmClass = (this::class.java.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<BaseViewModel>
        // Scoped to the fragment, not its view, so the same view model returns when the view is
        // made again.
        viewModel = ViewModelProvider(this)[vmClass] as VM
        // If the layout has no variable with this id, setVariable returns false and the view model
        // is not bound.
        binding.setVariable(getViewModelId(), viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before observers, and observers before initData, so results loaded by
        // initData find their observers in place.
        initView()
        initObservers()
        initData()
    }

    protected open fun initView() {
    }

    protected open fun initObservers() {
    }

    protected open fun initData() {
    }

    /**
     * 根据状态栏高度设置占位view高度
     */
    fun setStatusBarHeight(viewStatus: View) {
        val layoutParams = viewStatus.layoutParams
        // Falls back to 0 when the platform has no status_bar_height dimension.
        layoutParams.height = StatusBarUtils.getStatusBarHeight(viewStatus.context)
        viewStatus.layoutParams = layoutParams
    }

    protected fun showLoading() {
        showLoading("加载中...")
    }

    protected fun showLoading(text: String) {
        // text applies only when the dialog is first made; later calls with other text show the
        // first dialog again.
        val loading = mLoading ?: DialogUitil.loadingDialog(requireContext(), text).also { mLoading = it }
        if (!loading.isShowing) {
            loading.show()
        }
        // Only the latest call's timer survives: calls at 0 s and 3 s close the dialog at 8 s, not
        // 5 s.
        loadingTimer?.cancel()
        // Runs in the view's lifecycle scope, so the timer ends with the view.
        loadingTimer = viewLifecycleOwner.lifecycleScope.launch {
            delay(5000)
            hideLoading()
        }
    }

    fun hideLoading() {
        // Does nothing when no dialog was made yet or it is already hidden.
        mLoading?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }
}
