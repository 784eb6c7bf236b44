package com.eldavia.fontmaker.extensions

import android.content.Context
import android.content.pm.PackageManager

fun Context.appInstalledOrNot(uri: String): Boolean {
    val pm: PackageManager = packageManager
    try {
        // Throws NameNotFoundException when no package with this name is installed; that case
        // falls through to false.
        pm.getPackageInfo(uri, 0)
        return true
    } catch (e: PackageManager.NameNotFoundException) {
    }
    return false
}
