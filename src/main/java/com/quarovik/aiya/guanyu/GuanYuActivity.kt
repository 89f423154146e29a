/*
 * Shows an about page with the app version, an update check, and links to two policy pages. When
 * the view model's update flow delivers a success whose version is above the installed
 * versionCode, a progress dialog offers the update. Pressing update requests the install-packages
 * permission through PermissionX. If granted, UpdateDownloadManager downloads the APK, sends
 * progress to the dialog and hands the finished file to UpdateInstallManager. A value posted to
 * onDealClick opens WebViewActivity with a title and URL. downloadManager and progressDialog are
 * lateinit and only assigned in initView, so initView must run before any update result reaches
 * initObservers' collector.
 */
package com.quarovik.aiya.guanyu

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.permissionx.guolindev.PermissionX
import com.quarovik.aiya.R
import com.quarovik.aiya.databinding.ActivityGuanYuBinding
import com.quarovik.aiya.dialog.DownloadProgressDialog
import com.quarovik.aiya.web.WebViewActivity
import com.quarovik.basemodel.BR
import com.quarovik.basemodel.network.ApiResult
import com.quarovik.basemodel.ui.BaseDataBindingActivity
import com.quarovik.basemodel.utils.StatusBarUtils
import com.quarovik.basemodel.utils.UpdateDownloadManager
import com.quarovik.basemodel.utils.UpdateInstallManager
import com.quarovik.basemodel.utils.observeNonNull
import com.quarovik.basemodel.utils.showToast
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GuanYuActivity : BaseDataBindingActivity<ActivityGuanYuBinding, GuanYuViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_guan_yu

    // data-binding variable id of the view model
    override fun getViewModelId(): Int = BR.gyvm

    /**
     * Passed to the install-permission settings screen when the permission is refused.
     */
    private val INSTALL_PERMISSION_REQUEST_CODE = 1001
    private lateinit var downloadManager: UpdateDownloadManager
    private lateinit var progressDialog: DownloadProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        downloadManager = UpdateDownloadManager(this)
        progressDialog = DownloadProgressDialog(this)
        binding.imageView.setOnClickListener {
            finish()
        }
        // Any exception while reading this package's info leaves the label at version 0.0.
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            viewModel.version_cod.value = "版本：" + packageInfo.versionName
        } catch (e: Exception) {
            viewModel.version_cod.value = "版本：" + "0.0"
        }
        StatusBarUtils.setTransparentStatusBar(this)
        //设置状态栏是明亮模式
        StatusBarUtils.setStatusBarLightMode(this, true)
        super.initView()


        setStatusBarHeight(binding.viewStatus)

    }

    override fun initObservers() {
        super.initObservers()
        // The update check of the web shop, over this page: a server version above versionCode
        // opens the dialog.
        lifecycleScope.launch {
            viewModel.storeState.collectLatest {
                // Loading and failure results are skipped, as is a success with null data or
                // result.
                val update = (it as? ApiResult.Success)?.data?.result ?: return@collectLatest
                // For example, server version 12 against installed 11 shows the dialog, while 11
                // against 11 does nothing.
                if (update.version > packageManager.getPackageInfo(packageName, 0).versionCode) {
                    // The listener is replaced on every qualifying emission, so the buttons act on
                    // the latest update's download URL.
                    progressDialog.setOnDialogActionListener(object : DownloadProgressDialog.OnDialogActionListener {
                        override fun onUpdateClick() {
                            checkPermissionsAndStartDownload {
                                // Progress feeds the dialog, success closes it and starts
                                // installation, and failure restores the buttons so the user can
                                // retry.
                                downloadManager.download(
                                        url = update.download_url.toString(),
                                        progressCallback = { progress -> progressDialog.updateProgress(progress) },
                                        successCallback = { apkFile ->
                                            progressDialog.dismiss()
                                            showToast(this@GuanYuActivity, "下载完成，准备安装...")
                                            UpdateInstallManager.installApk(this@GuanYuActivity, apkFile)
                                        },
                                        errorCallback = {
                                            progressDialog.restoreButtons()
                                            showToast(this@GuanYuActivity, "下载失败")
                                        }
                                )
                            }
                        }

                        override fun onCancelClick() {
                            // 删除不完整的文件
                            val apkFile = downloadManager.apkFile
                            // Only a file under 1,048,576 bytes is deleted; a 500 KB file is
                            // removed, while a file of 1 MB or more is kept.
                            if (apkFile.exists() && apkFile.length() < 1 * 1024 * 1024) apkFile.delete()
                        }
                    })
                    progressDialog.show()
                }
            }
        }
        // LiveData hands its last value to a new observer, so the handled click is cleared; after
        // the activity is recreated no page opens again.
        viewModel.onDealClick.observeNonNull(this) {
            viewModel.onDealClick.value = null
            val intent = Intent(this, WebViewActivity::class.java)
            // Any value other than 0 or 1 still starts WebViewActivity, but with no title or URL
            // extras.
            when (it) {
                0 -> {
                    intent.putExtra("title", "用户协议")
                    intent.putExtra(
                        "url",
                        "https://shop.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=index.agreement"
                    )
                }
                1 -> {
                    intent.putExtra("title", "隐私政策")
                    intent.putExtra(
                        "url",
                        "https://shop.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=index.privacy"
                    )
                }
            }
            startActivity(intent)
        }
    }

    /**
     * Runs startDownload only when REQUEST_INSTALL_PACKAGES is granted. Otherwise it shows a
     * toast, opens the permission settings screen and restores the dialog buttons so the update
     * can be pressed again.
     */
    private fun checkPermissionsAndStartDownload(startDownload: () -> Unit) {
        PermissionX.init(this)
            .permissions(Manifest.permission.REQUEST_INSTALL_PACKAGES)
            .request { allGranted, _, _ ->
                if (allGranted) {
                    startDownload()
                } else {
                    showToast(this, "需要安装权限才能更新应用")
                    UpdateInstallManager.startInstallPermissionSettings(this, INSTALL_PERMISSION_REQUEST_CODE)
                    progressDialog.restoreButtons()
                }
            }
    }

}
