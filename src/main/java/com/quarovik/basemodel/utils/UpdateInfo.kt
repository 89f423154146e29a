/*
 * Bundles a version code, update log, download URL and force flag into one value.
 */
package com.quarovik.basemodel.utils

/**
 * All four properties are var, so instances stay mutable; equals compares every field.
 */
data class UpdateInfo(var versionCode: Int, var updateLog: String, var downloadUrl: String, var forceUpdate: Boolean)
