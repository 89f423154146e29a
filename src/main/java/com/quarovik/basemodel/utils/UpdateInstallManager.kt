/*
 * Hands a local APK file to the system installer, and checks or requests the unknown-sources
 * permission that Android 8 and later need.
 */
package com.quarovik.basemodel.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.FileProvider
import java.io.File

/**
 * Installs a downloaded APK through the FileProvider "<package>.fileprovider".
 */
object UpdateInstallManager {

    fun installApk(activity: Activity, file: File) {
        // The authority must match a FileProvider in the manifest whose paths cover the file's
        // folder; otherwise getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            // The read grant lets the installer open the content URI; NEW_TASK starts it in its
            // own task.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
    }

    /** Below Android 8 installing from unknown sources needs no per-app permission. */
    fun hasInstallPermission(activity: Activity): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O || activity.packageManager.canRequestPackageInstalls()

    fun startInstallPermissionSettings(activity: Activity, requestCode: Int) {
        // Opens this app's unknown-sources settings page; the result arrives in onActivityResult
        // with requestCode, and the caller can then check hasInstallPermission again.
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:${activity.packageName}"))
        activity.startActivityForResult(intent, requestCode)
    }
}
