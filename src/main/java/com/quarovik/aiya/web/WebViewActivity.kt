/*
 * Hosts a web page in a WebView and answers its JavaScript calls, including address picking and
 * the payment flow. Address and order pages reach native code through AndroidInterface, with the
 * intent extra "type" deciding which call acts. Payment replies and update checks arrive as
 * ApiResult flows from the view model and are collected in initObservers. A newer version opens a
 * progress dialog that asks for install permission, downloads the APK and installs it. Denied
 * permission goes to the settings screen, and onActivityResult checks again.
 */
package com.quarovik.aiya.web

import android.Manifest
import android.content.Intent
import android.util.Log
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.permissionx.guolindev.PermissionX
import com.quarovik.aiya.Const
import com.quarovik.aiya.R
import com.quarovik.aiya.databinding.ActivityWebViewBinding
import com.quarovik.aiya.dialog.DownloadProgressDialog
import com.quarovik.basemodel.BR
import com.quarovik.basemodel.network.ApiResult
import com.quarovik.basemodel.ui.BaseDataBindingActivity
import com.quarovik.basemodel.utils.AlipayHelper
import com.quarovik.basemodel.utils.EventBusData
import com.quarovik.basemodel.utils.EventBusUtils
import com.quarovik.basemodel.utils.PayCallback
import com.quarovik.basemodel.utils.PayResult
import com.quarovik.basemodel.utils.StatusBarUtils
import com.quarovik.basemodel.utils.UpdateDownloadManager
import com.quarovik.basemodel.utils.UpdateInstallManager
import com.quarovik.basemodel.utils.showToast
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WebViewActivity : BaseDataBindingActivity<ActivityWebViewBinding, WebViewViewModel>() {

    /**
     * Request code for the install-permission settings screen, matched again in onActivityResult.
     */
    private val INSTALL_PERMISSION_REQUEST_CODE = 1001

    override fun getLayoutId(): Int = R.layout.activity_web_view
    override fun getViewModelId(): Int = BR.wvvm

    /**
     * Time of the last back press that only showed the exit toast; 0 until then.
     */
    private var firstBackPressTime = 0L
    /**
     * Example: the first press at 10000 ms stores the time, and a second press at 11500 ms exits;
     * one at 12500 ms counts as a new first press.
     */
    private val DOUBLE_BACK_INTERVAL = 2000L

    private lateinit var downloadManager: UpdateDownloadManager
    private lateinit var progressDialog: DownloadProgressDialog
    private lateinit var alipayHelper: AlipayHelper
    private var downloadScope: CoroutineScope? = null

    /**
     * Copied from the intent extra "type"; the JavaScript callbacks only act when it matches the
     * matching Const value.
     */
    var type = ""

    override fun initView() {
        // Layout params may still be null here, so a MATCH_PARENT by WRAP_CONTENT set is made so
        // the height can be assigned.
        val params = binding.ll.layoutParams ?: ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.height = getNavigationBarHeight() // 正确获取高度值
        binding.ll.layoutParams = params // 必须重新赋值 layoutParams！！

        downloadManager = UpdateDownloadManager(this)
        progressDialog = DownloadProgressDialog(this)

        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarLightMode(this, true)
        super.initView()

        setStatusBarHeight(binding.viewStatus)

        binding.imageView.setOnClickListener{
            onBackPressed()
        }

        intent.getStringExtra("title")?.let {
            viewModel.title.value = it
        }
        intent.getStringExtra("type")?.let {
            type = it
        }

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.let {
                    // The suffix goes once, after "?" when the address has no query yet.
                    view?.loadUrl(if (it.contains("method=android")) it else it + (if (it.contains("?")) "&" else "?") + "method=android")
                }
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Pairs with showLoading before the first loadUrl, so the loading view closes once
                // the page is done.
                hideLoading()
            }

        }
        // Page scripts reach AndroidInterface under the name "android" and H5ToNativeInterface
        // under "AndroidBridge".
        binding.webView.addJavascriptInterface(AndroidInterface(), "android")
        binding.webView.addJavascriptInterface(H5ToNativeInterface(this), "AndroidBridge")

        intent.getStringExtra("url")?.let {
            showLoading()
            binding.webView.loadUrl(it)
        }
    }

    /**
     * Stops the running download by cancelling the scope kept from the last download call, then
     * removes a partial APK. Example: a 300 KB file is deleted, a 5 MB file is kept. If no
     * download has started, the scope is null and only the file check runs.
     */
    private fun cancelDownload() {
        // 取消协程作用域中的下载任务
        downloadScope?.cancel()

        // 清理下载的文件（可选）
        val apkFile = downloadManager.apkFile
        if (apkFile.exists() && apkFile.length() < 1 * 1024 * 1024) {  // 如果文件大小小于1MB
            apkFile.delete()  // 删除不完整的文件
        }
    }

    override fun onResume() {
        super.onResume()
        // Sends an "app_update" event on each resume, and appUpdate below runs the version query
        // whose reply reaches the storeState collector.
        EventBusUtils.post(EventBusData("app_update",null))

    }

    override fun appUpdate(){
        viewModel.getAppUpdate()
    }

    inner class AndroidInterface{

        //这个方法的名字必须和js中的方法名字一样
        @JavascriptInterface
        fun onAddressSelected(message:String){
            if (type == Const.ADDRESS) {
                EventBusUtils.post(EventBusData("ADDRESSID",message))
                finish()
            }

        }
        @JavascriptInterface
        fun showToast(message:String){
            if ( type == Const.ORDER_INFORMATION){
                viewModel.getPay(message)
            }
        }

    }

    override fun onBackPressed() {
        // Back first moves through the WebView history; the exit rule applies only when no earlier
        // page is left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            val currentTime = System.currentTimeMillis()
            if (currentTime - firstBackPressTime < DOUBLE_BACK_INTERVAL) {
                super.onBackPressed()
            } else {
                firstBackPressTime = currentTime
                showToast(this, "再按一次退出 App")
            }
        }

    }

    override fun initObservers() {
        super.initObservers()
        alipayHelper = AlipayHelper(this)
        lifecycleScope.launch {
            viewModel.storePay.collectLatest {
                when (it) {
                    is ApiResult.Success -> {
                        val result = it.data
                        // Status 0 shows the server message. Any other status passes payinfo to
                        // Alipay, and the result is shown on the UI thread by showPaymentResult.
                        if (result.status == 0) {
                            result.result?.message?.let {
                                showToast(this@WebViewActivity, it)
                            }
                        } else {
                            result.result?.let { payData ->
                                alipayHelper.pay(payData.payinfo!!, object : PayCallback {
                                    override fun onPayResult(payResult: PayResult) {
                                        runOnUiThread { showPaymentResult(payResult) }
                                    }
                                })
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }

        lifecycleScope.launch {
            viewModel.storeState.collectLatest {
                when (it) {
                    is ApiResult.Success -> {
                        try {
                            val packageInfo = packageManager.getPackageInfo(packageName, 0)
                            val result = it.data
                            result.result?.let { update ->
                                if (update.version > packageInfo.versionCode) {
                                    progressDialog.setOnDialogActionListener(object : DownloadProgressDialog.OnDialogActionListener {
                                        override fun onUpdateClick() {
                                            checkPermissionsAndStartDownload {
                                                // The download call's result is kept as
                                                // downloadScope so onCancelClick can cancel it
                                                // through cancelDownload.
                                                downloadScope = CoroutineScope(downloadManager.download(
                                                        url = update.download_url.toString(),
                                                        progressCallback = { progress -> progressDialog.updateProgress(progress) },
                                                        successCallback = { apkFile ->
                                                            progressDialog.dismiss()
                                                            showToast(this@WebViewActivity, "下载完成，准备安装...")
                                                            UpdateInstallManager.installApk(this@WebViewActivity, apkFile)
                                                        },
                                                        errorCallback = { errorMsg ->
                                                            progressDialog.restoreButtons()
                                                            showToast(this@WebViewActivity, "下载失败")
                                                        }
                                                ))
                                            }
                                        }

                                        override fun onCancelClick() {
                                            cancelDownload()
                                        }
                                    })
                                    progressDialog.show()
                                }
                            }
                        } catch (e: Exception) {
                            // Also catches failures while setting up or showing the dialog, not
                            // only the package lookup.
                            Log.e("WebViewActivity", "获取包信息失败: ${e.message}", e)
                            showToast(this@WebViewActivity, "获取应用信息失败，无法检查更新")
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    // 权限申请封装
    private fun checkPermissionsAndStartDownload(startDownload: () -> Unit) {
        // When permission is denied, the settings screen opens under
        // INSTALL_PERMISSION_REQUEST_CODE and the dialog buttons are reset. The download only
        // starts after permission is granted.
        PermissionX.init(this)
            .permissions(Manifest.permission.REQUEST_INSTALL_PACKAGES)
            .request { allGranted, _, _ ->
                if (allGranted) {
                    startDownload()
                } else {
                    showToast(this, "需要安装权限才能更新应用")
                    UpdateInstallManager.startInstallPermissionSettings(
                            this,
                            INSTALL_PERMISSION_REQUEST_CODE
                    )
                    progressDialog.restoreButtons()
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == INSTALL_PERMISSION_REQUEST_CODE) {
            if (UpdateInstallManager.hasInstallPermission(this)) {
                // Permission granted in settings runs the update query again, so a newer version
                // opens the dialog anew rather than starting the download at once.
                viewModel.getAppUpdate()
            } else {
                showToast(this, "未授予安装权限，无法更新")
                progressDialog.restoreButtons()
            }
        }
    }
    private fun showPaymentResult(result: PayResult) {
        val msg = if (result.isSuccess) {
            "支付成功"
        } else {
            "支付失败: ${result.message}"
        }
        showToast(this, msg)

        // Only a successful payment closes the page; after a failure the user stays on it.
        if (result.isSuccess) {
            finish() // 关闭当前页
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the download dialog if it is still open when the activity is destroyed.
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    /**
     * Reads the system dimension "navigation_bar_height" in pixels and returns 0 when the resource
     * is missing; initView uses it to size binding.ll.
     */
    fun getNavigationBarHeight(): Int {
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

}
