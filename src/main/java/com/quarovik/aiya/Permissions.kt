/*
 * Extensions giving any Activity or Fragment a PermissionManager built around it; every call
 * constructs a new instance.
 */
package com.quarovik.aiya

import android.app.Activity

import androidx.fragment.app.Fragment

import com.quarovik.basemodel.utils.PermissionManager

fun Activity.permissions(): PermissionManager {
    return PermissionManager(this).apply {
        // 可以在这里添加额外的扩展功能
    }
}

fun Fragment.permissions(): PermissionManager {
    return PermissionManager(this).apply {
        // 可以在这里添加额外的扩展功能
    }
}
