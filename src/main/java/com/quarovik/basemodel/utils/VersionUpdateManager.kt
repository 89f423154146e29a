/*
 * Checks a server-supplied version against the installed one on a background thread, and on the
 * main thread reports the result to an UpdateCallback and shows an update dialog. Confirming the
 * update requests storage permissions through PermissionX, shows a progress dialog and queues the
 * APK with the system DownloadManager. A polling thread updates the progress dialog, and a
 * broadcast receiver opens the installer when the download finishes, falling back to
 * manual-install or retry dialogs. A second path streams the APK itself with the nested
 * DownloadTask over HttpURLConnection and reports progress through listener callbacks posted to
 * the main thread. All of this shares the singleton's fields (download id, URL, file, dialogs),
 * and the context comes from whatever ActivityManager.getActivity() returns at each access.
 */
package com.quarovik.basemodel.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DownloadManager
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.quarovik.basemodel.ui.ActivityManager
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class VersionUpdateManager private constructor() {


    /**
     * Read again on every access, so calls made at different times can see different activities;
     * later casts to Activity or FragmentActivity throw ClassCastException if the returned context
     * is neither.
     */
    val context: Context
        get() = ActivityManager.getActivity()


    /**
     * One worker thread runs the version check and the DownloadTask one after another; after
     * release() shuts it down, any further execute call is rejected with
     * RejectedExecutionException.
     */
    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Set only when a newer version is found; the update dialog, the permission callback and the
     * DownloadTask path all read it.
     */
    private var updateInfo: UpdateInfo? = null
    private var updateDialog: AlertDialog? = null

    // 下载相关成员
    private var downloadProgressDialog: ProgressDialog? = null
    /**
     * Used only by the HttpURLConnection download path, never by the DownloadManager path.
     */
    private var downloadTask: DownloadTask? = null
    private var downloadPath: String? = null


    /**
     * A second main-thread handler, used by the DownloadManager path for progress updates and the
     * failure dialog.
     */
    val mHandler = Handler(Looper.getMainLooper())
    var mProgressDialog: ProgressDialog? = null
    var mDownloadReceiver: BroadcastReceiver? = null
    var mDownloadUrl: String? = null
        private set
    /**
     * Stays -1 until enqueue returns a real id; the completion receiver ignores broadcasts whose
     * id does not match it.
     */
    var mDownloadId: Long = -1
    /**
     * Keeps the polling loop running while true; the completion receiver and the failure branch
     * clear it, and clearing it ends the loop.
     */
    var mIsDownloading = false
    /**
     * Remembered so the manual-install dialog can retry installing from the file itself.
     */
    var mDownloadedFile: File? = null
    private val permissionManager: PermissionManager get() = PermissionManager(context as Activity)
    private val PERMISSION_REQUEST_CODE = 1
    /**
     * Passed as a vararg to PermissionX before each DownloadManager download.
     */
    private val REQUIRED_PERMISSIONS = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )


    companion object {
        private var instance: VersionUpdateManager? = null

        // Built lazily on the first call; release() clears the instance, so the next call builds a
        // fresh manager with a new executor and empty state.
        fun getInstance(): VersionUpdateManager {
            if (instance == null) {
                instance = VersionUpdateManager()
            }
            return instance!!
        }
    }

    // 版本更新回调接口
    interface UpdateCallback {
        fun onNewVersionAvailable()  // 有新版本可用
        fun onNoUpdateAvailable()    // 无需更新
        fun onCheckFailed(message: String)  // 版本检查失败
    }

    /**
     * 检查版本更新
     */
    fun checkVersion(appInfo: UpdateInfo, updateCallback: UpdateCallback) {
        // Returns without calling any callback when the current activity is missing, finishing or
        // destroyed.
        if (!isActivityValid()) return

        executorService.execute(Runnable {
            try {
                val hasNewVersion: Boolean = isNewVersionAvailable(appInfo)

                if (hasNewVersion) {
                    // Stored before the dialog is posted because showUpdateDialog reads it; the
                    // handler runs both posts in order, so the callback fires before the dialog
                    // shows.
                    this.updateInfo = appInfo
                    handler.post(Runnable { updateCallback.onNewVersionAvailable() })
                    // 切换到主线程显示更新对话框
                    handler.post(Runnable { this.showUpdateDialog() })
                    // Leaves the Runnable early so the no-update callback is not also posted.
                    return@Runnable
                }

                // 切换到主线程回调无更新
                handler.post(Runnable { updateCallback.onNoUpdateAvailable() })
            } catch (e: Exception) {
                // Any exception from the check, such as a failed version lookup, is reported once
                // through onCheckFailed, using the fallback text when the exception has no
                // message.
                e.printStackTrace()
                // 切换到主线程回调失败
                handler.post(Runnable {
                    updateCallback.onCheckFailed(
                        e.message ?: "版本检查失败"
                    )
                })
            }
        })
    }

    private fun isNewVersionAvailable(serverInfo: UpdateInfo): Boolean {
        // Strictly greater counts as newer, e.g. server 12 against local 11 gives true, while 11
        // against 11 gives false.
        val localVersionCode: Int = getLocalVersionCode()

        // 比较服务器版本号与本地版本号
        return serverInfo.versionCode > localVersionCode
    }

    /**
     * 获取本地应用版本号
     */
    private fun getLocalVersionCode(): Int {
        try {
            val pm = context.packageManager
            val info = pm.getPackageInfo(context.packageName, 0)
            // Uses the int versionCode field; if the lookup throws, the method returns 1, so any
            // server code of 2 or more then counts as newer.
            return info.versionCode
        } catch (e: Exception) {
            e.printStackTrace()
            return 1
        }
    }

    /**
     * 显示更新对话框
     */
    private fun showUpdateDialog() {
        // Guard for a dialog post that runs after updateInfo was never set.
        if (updateInfo == null) return

        val builder = AlertDialog.Builder(
            context
        )
        builder.setTitle("发现新版本")

        // 设置更新日志
        builder.setMessage("更新内容：\n" + updateInfo!!.updateLog)

        // 根据更新类型设置按钮
        if (updateInfo!!.forceUpdate) {
            // 强制更新 - 不允许跳过
            builder.setCancelable(false)
            // Forced update: the dialog cannot be cancelled and has no negative button; it is
            // dismissed right after the asynchronous permission request starts, not after the
            // download.
            builder.setPositiveButton("立即更新") { dialog, which ->
                requestPermissionsAndStartDownload()
                // 关闭对话框
                dialog.dismiss()
            }
        } else {
            // 非强制更新
            builder.setPositiveButton(
                "立即更新"
            ) { dialog, which ->
                requestPermissionsAndStartDownload()
                dialog.dismiss()
            }
            // "Later" calls release(), which shuts down the executor and clears the singleton, so
            // a later check must go through getInstance() again.
            builder.setNegativeButton(
                "稍后再说",
                DialogInterface.OnClickListener { dialog, which ->
                    // 取消下载
                    release()
                    dialog.dismiss()
                })
        }

        // 创建对话框
        updateDialog = builder.create()

        // 显示对话框
        if (updateDialog != null) {
            updateDialog!!.show()
        }

        // 设置点击对话框外部不可取消
        if (updateDialog != null) {
            // Applied after show(); together with setCancelable(false) in the forced case, this
            // leaves only the buttons to close the dialog.
            updateDialog!!.setCanceledOnTouchOutside(false)
        }
    }

    // 检查Activity是否有效
    private fun isActivityValid(): Boolean {
        val activity = context as? Activity
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }

    // 请求权限并开始下载
    private fun requestPermissionsAndStartDownload() {
        // The current context must be a FragmentActivity for PermissionX; the download starts only
        // when every listed permission is granted, and any denial only shows a toast.
        PermissionX.init(context as FragmentActivity)
            .permissions(*REQUIRED_PERMISSIONS)
            .request { allGranted, _, deniedList ->
                if (allGranted) {
                    // 权限已授予，显示等待框并开始下载
                    showProgressDialog(context)
                    // Uses updateInfo's URL, so updateInfo must already have been set by
                    // checkVersion.
                    startDownload(context, updateInfo?.downloadUrl)
                } else {
                    // 权限被拒绝，显示提示
                    Toast.makeText(context, "权限被拒绝，无法下载更新", Toast.LENGTH_SHORT).show()
                }

            }
    }

    // 注册下载完成广播接收器
    private fun registerDownloadReceiver(context: Context) {
        // Unregisters any earlier receiver so one receiver at most is left listening; the
        // exception from a receiver that is no longer registered is caught and printed.
        if (mDownloadReceiver != null) {
            try {
                context.unregisterReceiver(mDownloadReceiver)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        mDownloadReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // ACTION_DOWNLOAD_COMPLETE fires for every DownloadManager download, so broadcasts
                // for other ids, or without the extra (read as -1), are ignored.
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                if (downloadId != mDownloadId) return
                // Unregisters itself after the first matching broadcast, so one completion is
                // handled per download.
                context.unregisterReceiver(this)
                mDownloadReceiver = null

                mIsDownloading = false
                if (mProgressDialog != null && mProgressDialog!!.isShowing()) {
                    mProgressDialog!!.dismiss()
                }

                val downloadManager =
                    context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
                if (downloadManager == null) return

                // DownloadManager returns a content URI only for a download that succeeded and
                // null otherwise, which selects the branch below.
                val uri = downloadManager.getUriForDownloadedFile(mDownloadId)
                if (uri != null) {
                    // 获取文件路径
                    val filePath = getDownloadFilePath(context, downloadManager, mDownloadId)
                    if (!TextUtils.isEmpty(filePath)) {
                        mDownloadedFile = File(filePath)
                    }

                    if (!installApk(context, uri)) {
                        // 自动安装失败，提示手动安装
                        showManualInstallDialog(context)
                    }
                } else {
                    // 检查文件是否存在
                    var filePath = getDownloadFilePath(context, downloadManager, mDownloadId)
                    if (!TextUtils.isEmpty(filePath)) {
                        val file = File(filePath)
                        if (file.exists()) {
                            mDownloadedFile = file
                            if (!installApkByFile(context, file)) {
                                showManualInstallDialog(context)
                            }
                        } else {
                            // 下载失败
                            showDownloadFailedDialog(context)
                        }
                    } else {
                        // 下载失败
                        showDownloadFailedDialog(context)
                    }
                }
            }
        }

        // Registered before enqueue in startDownload, so a quick completion broadcast cannot
        // arrive before the receiver exists.
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        context.registerReceiver(mDownloadReceiver, filter)
    }

    // 通过文件安装APK
    private fun installApkByFile(context: Context, file: File): Boolean {
        // Returns false instead of throwing, e.g. when getUriForFile rejects a file outside the
        // provider's configured paths or no activity can handle the intent.
        return try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // The authority is the package name plus ".fileprovider" and must match a provider
            // declared by the app.
            val uri = FileProvider.getUriForFile(
                context,
                context.getPackageName() + ".fileprovider",
                file
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    // 获取下载文件路径
    private fun getDownloadFilePath(
        context: Context,
        downloadManager: DownloadManager,
        downloadId: Long
    ): String? {
        val query = DownloadManager.Query()
        query.setFilterById(downloadId)
        val cursor = downloadManager.query(query)

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                    if (columnIndex >= 0) {
                        val localUri = cursor.getString(columnIndex)
                        if (!TextUtils.isEmpty(localUri)) {
                            return Uri.parse(localUri).getPath()
                        }
                    }
                }
            } finally {
                // Closed in finally, so the cursor is released on the early return as well.
                cursor.close()
            }
        }
        return null
    }

    // 开始下载
    private fun startDownload(context: Context, url: String?) {
        // Saved so the retry and manual-install dialogs can reuse it.
        mDownloadUrl = url
        mIsDownloading = true
        registerDownloadReceiver(context)

        val request = DownloadManager.Request(Uri.parse(url))
        request.setTitle("示例应用")
        request.setDescription("正在下载新版本...")
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // The millisecond timestamp makes each attempt, retries included, write a new file named
        // like sample_<millis>.apk.
        val fileName = "sample_" + System.currentTimeMillis() + ".apk"
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
        if (downloadManager != null) {
            // The returned id is what both the receiver and the polling thread filter on.
            mDownloadId = downloadManager.enqueue(request)

            // 开始监听下载进度
            Thread(object : Runnable {
                override fun run() {
                    var downloading = true
                    while (downloading && mIsDownloading) {
                        val query = DownloadManager.Query()
                        query.setFilterById(mDownloadId)
                        val cursor = downloadManager.query(query)

                        if (cursor != null && cursor.moveToFirst()) {
                            try {
                                val statusColumnIndex =
                                    cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                                if (statusColumnIndex < 0) {
                                    cursor.close()
                                    continue
                                }
                                val status = cursor.getInt(statusColumnIndex)

                                val bytesDownloadedIndex =
                                    cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                                if (bytesDownloadedIndex < 0) {
                                    cursor.close()
                                    continue
                                }
                                val bytesDownloaded = cursor.getLong(bytesDownloadedIndex)

                                val bytesTotalIndex =
                                    cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                                if (bytesTotalIndex < 0) {
                                    cursor.close()
                                    continue
                                }
                                val bytesTotal = cursor.getLong(bytesTotalIndex)

                                when (status) {
                                    // Success only stops polling; dismissing the dialog and
                                    // installing are left to the completion receiver.
                                    DownloadManager.STATUS_SUCCESSFUL -> {
                                        downloading = false
                                    }

                                    // Failure stops polling and clears the flag, then dismisses
                                    // the progress dialog and offers a retry on the main thread.
                                    DownloadManager.STATUS_FAILED -> {
                                        downloading = false
                                        mIsDownloading = false
                                        mHandler.post(object : Runnable {
                                            override fun run() {
                                                if (mProgressDialog != null && mProgressDialog!!.isShowing) {
                                                    mProgressDialog!!.dismiss()
                                                }
                                                showDownloadFailedDialog(context)
                                            }
                                        })
                                    }
                                }

                                // The total is -1 until the size is known, so no progress is
                                // posted then.
                                if (bytesTotal > 0) {
                                    // Multiplies before dividing so the percentage is not
                                    // truncated to 0, e.g. 2,500,000 of 10,000,000 bytes gives
                                    // 250,000,000 / 10,000,000 = 25.
                                    val progress = ((bytesDownloaded * 100) / bytesTotal).toInt()
                                    mHandler.post(object : Runnable {
                                        override fun run() {
                                            if (mProgressDialog != null && mProgressDialog!!.isShowing()) {
                                                mProgressDialog!!.setProgress(progress)
                                            }
                                        }
                                    })
                                }
                            } finally {
                                cursor.close()
                            }
                        } else {
                            // 下载记录已被移除
                            cursor?.close()
                            // A missing row, for example a removed download, ends polling without
                            // any dialog.
                            downloading = false
                        }

                        try {
                            Thread.sleep(200)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                }
            }).start()
        } else {
            // Without a DownloadManager service, the flag is cleared, the dialog closed and the
            // URL handed to an external viewer instead.
            mIsDownloading = false
            if (mProgressDialog != null) {
                mProgressDialog!!.dismiss()
            }
            openBrowser(context, url)
        }
    }

    private fun openBrowser(context: Context, url: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // NEW_TASK is set because the context is not guaranteed to be an Activity at every call
        // site.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    // 显示下载失败对话框
    fun showDownloadFailedDialog(context: Context) {
        // Returns silently unless the context is an Activity that is not finishing.
        if (context !is Activity || context.isFinishing()) return

        val builder = androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setTitle("下载失败")
        builder.setMessage("应用下载失败，是否重试？")
        // Retrying repeats the full DownloadManager flow: a new progress dialog, a new receiver
        // and a new timestamped file name.
        builder.setPositiveButton("重试") { dialog, which ->
            if (!TextUtils.isEmpty(mDownloadUrl)) {
                showProgressDialog(context)
                startDownload(context, mDownloadUrl)
            }
        }
        builder.setNegativeButton("取消", null)
        builder.show()
    }

    // 显示手动安装对话框
    private fun showManualInstallDialog(context: Context) {
        if (context !is Activity || context.isFinishing()) return

        val builder = androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setTitle("安装提示")
        builder.setMessage("自动安装失败，是否手动安装？")
        // Prefers reinstalling from the saved file; if the file is missing, it falls back to
        // opening the download URL.
        builder.setPositiveButton("手动安装") { dialog, which ->
            if (mDownloadedFile != null && mDownloadedFile!!.exists()) {
                installApkByFile(context, mDownloadedFile!!)
            } else if (!TextUtils.isEmpty(mDownloadUrl)) {
                openBrowser(context, mDownloadUrl)
            }
        }
        builder.setNegativeButton("取消", null)
        builder.show()
    }

    /**
     * 显示下载进度对话框
     */
    private fun showProgressDialog(context: Context) {
        // 若已存在对话框，先关闭
        if (mProgressDialog != null && mProgressDialog!!.isShowing()) {
            mProgressDialog!!.dismiss()
        }

        // 初始化对话框
        mProgressDialog = ProgressDialog(context).apply {
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            setTitle("正在下载")
            setMessage("正在下载新版本，请稍候...")
            // A max of 100 matches the percentage computed by the polling thread.
            setMax(100)
            setCancelable(false) // 不可取消
        }

        // 显示对话框
        mProgressDialog!!.show()
    }


    /**
     * Alternative download path that streams the APK with DownloadTask instead of DownloadManager;
     * the file name is app_<versionCode>_<yyyyMMdd_HHmmss>.apk, e.g. app_12_<time>.apk for version
     * 12.
     */
    private fun startDownload() {
        if (updateInfo == null) return

        // 生成下载文件路径
        val timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date())
        val fileName = "app_" + updateInfo!!.versionCode + "_" + timeStamp + ".apk"
        downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .toString() + "/" + fileName

        // 显示下载进度对话框
        showDownloadProgressDialog()

        // 创建下载任务
        downloadTask = DownloadTask(
            downloadPath!!, updateInfo!!.downloadUrl
        )
        // 设置下载监听器
        downloadTask!!.setDownloadListener(object : DownloadTask.DownloadListener {
            override fun onDownloadStart() {
                handler.post(object : Runnable {
                    override fun run() {
                        Toast.makeText(context, "开始下载更新", Toast.LENGTH_SHORT).show()
                    }
                })
            }

            // Called on the worker thread for every buffer read, so each progress value is posted
            // to the main thread before touching the dialog.
            override fun onDownloadProgress(progress: Int) {
                handler.post(object : Runnable {
                    override fun run() {
                        updateDownloadProgress(progress)
                    }
                })
            }

            override fun onDownloadComplete() {
                handler.post(object : Runnable {
                    override fun run() {
                        // dismissDownloadProgressDialog also calls release(); installApk still
                        // runs afterwards because it only needs downloadPath from this object.
                        dismissDownloadProgressDialog()
                        installApk()
                    }
                })
            }

            override fun onDownloadFailed(errorMsg: String) {
                handler.post(object : Runnable {
                    override fun run() {
                        dismissDownloadProgressDialog()
                        Toast.makeText(context, "下载失败: " + errorMsg, Toast.LENGTH_SHORT)
                            .show()
                    }
                })
            }
        })

        // 开始下载
        executorService.execute(object : Runnable {
            // Runs on the single worker, so this download waits for any version check still
            // running there.
            override fun run() {
                if (downloadTask != null) {
                    downloadTask!!.start()
                }
            }
        })
    }

    /**
     * 显示下载进度对话框
     */
    private fun showDownloadProgressDialog() {
        downloadProgressDialog = ProgressDialog(context)
        downloadProgressDialog!!.setTitle("正在下载更新")
        downloadProgressDialog!!.setMessage("下载中...")
        downloadProgressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        // 强制更新时不允许取消
        downloadProgressDialog!!.setCancelable(!updateInfo!!.forceUpdate)

        // 添加取消按钮
        downloadProgressDialog!!.setButton(
            DialogInterface.BUTTON_NEGATIVE, "取消",
            DialogInterface.OnClickListener { dialog, which ->
                if (downloadTask != null) {
                    // Only sets the task's flag; the read loop stops at its next pass, and no
                    // complete or failed callback follows.
                    downloadTask!!.cancel()
                }
                dialog.dismiss()
            })

        downloadProgressDialog!!.setProgress(0)
        downloadProgressDialog!!.setMax(100)
        downloadProgressDialog!!.show()
    }

    private fun updateDownloadProgress(progress: Int) {
        if (downloadProgressDialog != null) {
            downloadProgressDialog!!.setProgress(progress)
            // The message shows the same percentage as the bar, e.g. "下载进度: 40%".
            downloadProgressDialog!!.setMessage("下载进度: " + progress + "%")
        }
    }

    private fun dismissDownloadProgressDialog() {
        if (downloadProgressDialog != null) {
            downloadProgressDialog!!.dismiss()
        }
        // Closing the progress dialog always calls release() too, whether the download succeeded
        // or failed.
        release()
    }

    /**
     * 安装APK
     */
    private fun installApk() {
        // Checks that the file exists and is a regular file before building the FileProvider URI,
        // so a cancelled or missing download only shows a toast.
        val file = File(downloadPath)
        if (!file.exists() || !file.isFile) {
            Toast.makeText(context, "安装包不存在", Toast.LENGTH_SHORT).show()
            return
        }

        // Uses ACTION_INSTALL_PACKAGE here, while the other install helpers use ACTION_VIEW with
        // the APK MIME type.
        val intent = Intent(Intent.ACTION_INSTALL_PACKAGE)

        val authority = context.getPackageName() + ".fileprovider" // 需要配置FileProvider
        val apkUri = FileProvider.getUriForFile(context, authority, file)

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * 安装APK
     */
    private fun installApk(context: Context, uri: Uri): Boolean {
        // Uses the content URI that DownloadManager returned, so no FileProvider is involved; a
        // false result makes the receiver show the manual-install dialog.
        return try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 取消更新
     */
    fun cancelUpdate() {
        // Covers only the DownloadTask path and its dialogs; a DownloadManager download keeps
        // running in the system.
        if (downloadTask != null) {
            downloadTask!!.cancel()
        }
        if (updateDialog != null) {
            updateDialog!!.dismiss()
        }
        if (downloadProgressDialog != null) {
            downloadProgressDialog!!.dismiss()
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        // Shutdown lets work already on the executor finish but refuses new work; cancelling,
        // unregistering the receiver and clearing the singleton follow in that order.
        executorService.shutdown()
        cancelUpdate()
        // A receiver that is already gone makes unregisterReceiver throw, which is caught here.
        try { mDownloadReceiver?.let { context.unregisterReceiver(it) } } catch (e: Exception) { e.printStackTrace() }
        mDownloadReceiver = null
        instance = null
    }


    /**
     * 下载任务类
     */
    class DownloadTask constructor(
        private val savePath: String,
        private val downloadUrl: String
    ) {
        /**
         * Must be set before start(); calling start() first throws
         * UninitializedPropertyAccessException on the first callback, which the catch block also
         * cannot report.
         */
        private lateinit var downloadListener: DownloadListener
        private var isCancelled = false

        // 下载进度回调接口
        interface DownloadListener {
            fun onDownloadStart()        // 开始下载
            fun onDownloadProgress(progress: Int)  // 下载进度
            fun onDownloadComplete()     // 下载完成
            fun onDownloadFailed(errorMsg: String)  // 下载失败
        }

        fun setDownloadListener(listener: DownloadListener) {
            this.downloadListener = listener
        }

        fun start() {
            // A task cancelled before it starts returns without any callback.
            if (isCancelled) return
            var connection: HttpURLConnection? = null
            try {
                val url = URL(downloadUrl)
                connection = url.openConnection() as HttpURLConnection
                connection.setConnectTimeout(5000)
                connection.setReadTimeout(10000)
                connection.setRequestMethod("GET")

                val responseCode = connection.getResponseCode()
                // Only HTTP 200 is accepted; any other code, such as a redirect or 404, is
                // reported as failed along with that code.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // 删除已存在的旧文件
                    val file = File(savePath)
                    // Deletes any earlier file at the same path so stale bytes cannot remain.
                    if (file.exists()) {
                        file.delete()
                    }

                    val inputStream = connection.getInputStream()
                    val fileOutputStream = FileOutputStream(file)
                    try {
                        val buffer = ByteArray(1024)
                        var bytesRead = 0
                        var totalBytes = 0L
                        // getContentLength returns -1 when the server sends no length, and
                        // progress then stays 0.
                        val contentLength = connection.getContentLength()

                        downloadListener.onDownloadStart()

                        // Reads up to 1024 bytes at a time until end of stream or cancellation,
                        // writing exactly the number of bytes read.
                        while (!isCancelled && (inputStream.read(buffer).also { bytesRead = it }) != -1) {
                            fileOutputStream.write(buffer, 0, bytesRead)
                            totalBytes += bytesRead

                            // 计算并回调下载进度
                            val progress: Int = if (contentLength > 0) {
                                (totalBytes * 100 / contentLength).coerceAtMost(100).toInt()
                            } else {
                                0
                            }
                            downloadListener.onDownloadProgress(progress)
                        }

                        fileOutputStream.flush()
                    } finally {
                        fileOutputStream.close()
                        inputStream.close()
                    }

                    // After cancellation, neither completion nor failure is reported, and the
                    // partial file is left on disk.
                    if (!isCancelled) {
                        downloadListener.onDownloadComplete()
                    }
                } else {
                    downloadListener.onDownloadFailed("服务器错误: $responseCode")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Connection, read and write errors all end up here, with the fallback text used
                // when the exception has no message.
                downloadListener.onDownloadFailed(
                    e.message ?: "下载失败"
                )
            } finally {
                // Runs on every path, including failures and non-200 responses.
                connection?.disconnect()
            }
        }

        fun cancel() {
            // Setting the flag is the only effect; the running loop checks it before each read.
            this.isCancelled = true
        }
    }
}
