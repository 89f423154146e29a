/*
 * Wipes WebView data at two levels. clearWebView resets one instance's history, cache, form data
 * and find matches, then loads a blank page. clearAllWebViewData clears process-wide cookies, web
 * storage, the WebView database and on-disk WebView directories, in that order. The object holds
 * no state, so either call can be made at any time, and the second needs only a Context.
 */
package com.quarovik.aiya.web

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewDatabase
import java.io.File

object WebViewCleaner {


    /**
     * 清除 WebView 的基本数据
     * @param webView 需要清理的 WebView 实例
     */
    fun clearWebView(webView: WebView) {
        // 清除浏览历史
        webView.clearHistory()

        // 清除HTTP和资源缓存
        webView.clearCache(true)

        // 清除表单数据
        webView.clearFormData()

        // 清除搜索对话框
        webView.clearMatches()

        // 加载空白页面以重置WebView状态
        webView.loadUrl("about:blank")
    }

    /**
     * 彻底清除 WebView 所有数据
     * @param context 应用上下文
     */
    fun clearAllWebViewData(context: Context) {
        // 清除Cookies
        clearCookies(context)

        // 清除Web存储
        clearWebStorage()

        // 清除WebView数据库
        clearWebViewDatabase(context)

        // 清除应用缓存
        clearCacheDirectories(context)

    }

    /**
     * 清除Cookies数据
     */
    private fun clearCookies(context: Context) {
        // removeAllCookies completes asynchronously; the last one flushes the cookie store to
        // persistent storage once it has finished.
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
        CookieManager.getInstance().flush()
        CookieManager.getInstance().removeAllCookies { CookieManager.getInstance().flush() }
    }

    /**
     * 清除Web存储数据
     */
    private fun clearWebStorage() {
        // deleteAllData clears storage for every origin held by the shared WebStorage instance.
        WebStorage.getInstance().deleteAllData()
        WebStorage.getInstance().deleteOrigin("")
    }

    /**
     * 清除WebView数据库
     */
    private fun clearWebViewDatabase(context: Context) {
        // Each call fetches the shared database through the Context, removing saved HTTP auth
        // credentials and then form autocomplete entries.
        WebViewDatabase.getInstance(context).clearHttpAuthUsernamePassword()
        WebViewDatabase.getInstance(context).clearFormData()
    }

    /**
     * 清理WebView相关的缓存目录
     */
    private fun clearCacheDirectories(context: Context) {
        // Any exception from looking up or deleting directories is caught and printed, so a
        // failure here never reaches clearAllWebViewData's caller.
        try {
            // 清理app_webview缓存目录
            val webViewDir = context.getDir("webview", Context.MODE_PRIVATE)
            if (webViewDir.exists()) {
                webViewDir.deleteRecursively()
            }

            // 清理应用缓存目录
            val appDir = context.filesDir?.parent
            if (appDir != null) {
                // Paths are resolved against the parent of filesDir, the app data directory. Each
                // directory is deleted recursively only if it exists, and nothing is done when
                // filesDir has no parent.
                val cacheDir = File(appDir, "app_webview")
                if (cacheDir.exists()) {
                    cacheDir.deleteRecursively()
                }

                val tbsDir = File(appDir, "tbs")
                if (tbsDir.exists()) {
                    tbsDir.deleteRecursively()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
