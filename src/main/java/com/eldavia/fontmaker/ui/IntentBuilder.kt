package com.eldavia.fontmaker.ui

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.eldavia.fontmaker.extensions.appInstalledOrNot
import com.eldavia.fontmaker.extensions.buildPlayStoreIntent
import com.eldavia.fontmaker.utils.instagramBundleId
import com.eldavia.fontmaker.utils.tiktokBundleId

/**
 * Builds the intents that hand a shared image to one app. When that app is not installed, its
 * store page is opened instead.
 */
class IntentBuilder(private val fragment: Fragment) {

    fun buildInstagramIntent(uri: Uri) = buildShareIntent(uri, instagramBundleId)

    fun buildTikTokIntent(uri: Uri) = buildShareIntent(uri, tiktokBundleId)

    /**
     * The install check runs on every call, so installing the app between calls changes the
     * intent.
     */
    private fun buildShareIntent(uri: Uri, packageName: String): Intent =
        if (fragment.requireContext().appInstalledOrNot(packageName)) {
            // Sent to that package only, with a read grant so the receiving app can open the image
            // URI.
            Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .setPackage(packageName)
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            // The app is not installed: its store page opens and the image is not shared.
            packageName.buildPlayStoreIntent()
        }
}
