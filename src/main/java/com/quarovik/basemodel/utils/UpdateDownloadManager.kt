/*
 * Downloads an update APK over HTTP with OkHttp into app-specific storage, reporting percent
 * progress and the outcome through callbacks. The target file is resolved lazily from the download
 * directory and the installed version name, and download() deletes it before starting. The network
 * call and file writing run on Dispatchers.IO, while the coroutine itself and all callbacks run on
 * the main thread. The returned Job is the only handle for stopping the transfer, and cancelling
 * it ends the copy loop without calling errorCallback.
 */
package com.quarovik.basemodel.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 应用更新下载管理器
 * 负责APK的下载、缓存管理和进度回调
 *
 * @property context 应用上下文
 * @property okHttpClient OkHttp客户端实例
 */
class UpdateDownloadManager(
    private val context: Context
) {
    /**
     * OkHttp客户端（配置超时时间）
     */
    internal val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS) // 15秒连接超时
        .build()

    /**
     * 下载目录（应用专属外部存储空间，无需权限）
     */
    private val downloadDir by lazy {
        // getExternalFilesDir returns null when shared storage is unavailable, which is when the
        // internal files directory is used instead.
        context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: context.filesDir // 保底用内部存储
    }

    /**
     * 获取当前应用版本名（如 "1.0.3"）
     * @return 版本名（如：1.0.3）
     */
    private fun getVersionName(): String {
        val packageInfo = context.packageManager.getPackageInfo(
            context.packageName,
            0
        )
        return packageInfo.versionName.toString()  // 返回版本名（如 "1.0.3"）
    }

    /**
     * 按当前版本名命名的APK文件
     */
    val apkFile by lazy {
        // Evaluated once per instance, using the name of the running version rather than that of
        // the package being downloaded.
        File(downloadDir, "app_update_v${getVersionName()}.apk")
    }

    /**
     * 开始下载更新包
     *
     * @param url 下载地址
     * @param progressCallback 下载进度回调
     * @param successCallback 下载完成回调
     * @param errorCallback 下载失败回调
     * @return 下载任务，取消它即停止下载
     */
    fun download(
        url: String,
        progressCallback: (Int) -> Unit,
        successCallback: (File) -> Unit,
        errorCallback: (String) -> Unit
    ): Job {

        // Removing any earlier file means each call writes from byte zero, even though the file is
        // later opened in append mode.
        if(apkFile.exists()){
            apkFile.delete()
        }

        // This scope is not tied to any lifecycle, so callers must keep the returned Job to stop
        // the download.
        return CoroutineScope(Dispatchers.Main).launch {
            try {
                val requestBuilder = Request.Builder().url(url)
                // 断点续传：若已有缓存文件，设置Range请求（从已下载字节开始）
                if (apkFile.exists()) {
                    requestBuilder.addHeader("Range", "bytes=${apkFile.length()}-")
                }
                val request = requestBuilder.build()

                // 执行请求（OkHttp的execute本身是同步方法，需放在IO线程执行）
                val response = withContext(Dispatchers.IO) {
                    okHttpClient.newCall(request).execute()
                }

                if (!response.isSuccessful) {
                    response.close()
                    errorCallback("下载失败：${response.code}")
                    return@launch
                }

                val body = response.body ?: run {
                    errorCallback("响应体为空")
                    return@launch
                }

                // contentLength is -1 when the length is unknown, so with an empty file the total
                // is negative and progress is skipped; for example, a 2,000,000 byte body with an
                // empty file gives a total of 2,000,000.
                val totalBytes = body.contentLength() + if (apkFile.exists()) apkFile.length() else 0L
                var downloadedBytes = apkFile.length()

                // 在IO线程写入文件
                withContext(Dispatchers.IO) {
                    val inputStream = body.byteStream()
                    val outputStream = FileOutputStream(apkFile, true) // 追加模式

                    val buffer = ByteArray(8 * 1024)
                    var bytesRead: Int

                    try {
                        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                            // Throws CancellationException once the Job is cancelled, so the
                            // finally block closes both streams and the outer catch rethrows it.
                            ensureActive()
                            outputStream.write(buffer, 0, bytesRead)
                            downloadedBytes += bytesRead

                            // 回调进度（转主线程）；长度未知时不报进度
                            if (totalBytes > 0) {
                                // Long arithmetic keeps precision: after 500,000 of 2,000,000
                                // bytes, 500,000*100/2,000,000 gives 25.
                                val progress = (downloadedBytes * 100 / totalBytes).toInt()
                                // Launched as a child of the withContext scope, so every queued
                                // progress update finishes before successCallback runs.
                                launch(Dispatchers.Main) { progressCallback(progress) }
                            }
                        }

                        outputStream.flush()
                    } finally {
                        outputStream.close()
                        inputStream.close()
                    }
                }

                successCallback(apkFile)

            } catch (e: Exception) {
                // 取消不算下载失败
                if (e is CancellationException) throw e
                errorCallback("下载异常：${e.message ?: "未知错误"}")
            }
        }
    }
}
