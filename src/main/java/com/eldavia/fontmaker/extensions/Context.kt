/*
 * Reports whether a package is installed by asking the package manager for its info; a
 * missing-name error means false.
 */
package com.eldavia.fontmaker.extensions

import android.content.Context
import android.content.pm.PackageManager

fun Context.appInstalledOrNot(packageName: String): Boolean {
    try {
        packageManager.getPackageInfo(packageName, 0)
        return true
    } catch (e: PackageManager.NameNotFoundException) {
    }
    return false
}
