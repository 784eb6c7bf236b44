/*
 * Helpers that open social apps (or their Play Store page when the app is missing), build a
 * readable device name and deep-copy Parcelable objects. The social helpers check installation
 * with appInstalledOrNot, then pick a launch intent, an app-bound web link or a store intent, and
 * start it from the hosting activity. openSocial instead tries the app first and, on
 * ActivityNotFoundException, navigates to the in-app web view fragment.
 */
package com.eldavia.fontmaker.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.eldavia.fontmaker.R
import java.util.Locale

const val instagramBundleId = "com.instagram.android"
const val snapchatBundleId = "com.snapchat.android"
const val tiktokBundleId = "com.zhiliaoapp.musically"
const val twitterBundleId = "com.twitter.android"

/**
 * Installation is judged only by whether the package manager can return package info;
 * NameNotFoundException maps to false.
 */
fun appInstalledOrNot(context:Context,packageName: String): Boolean {
    return try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * The market scheme asks the store app to show the details page for the given package id.
 */
fun buildPlayStoreIntent(packageName: String) = Intent(
    Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")
)

inline fun Fragment.openInstagram(context: Context) {
    // getLaunchIntentForPackage can return null, so the intent is typed nullable here.
    val intent: Intent? = if (appInstalledOrNot(context, instagramBundleId)) {
        requireContext().packageManager.getLaunchIntentForPackage(instagramBundleId)
    } else {
        buildPlayStoreIntent(instagramBundleId)
    }
    // The safe call skips the launch when the fragment has no hosting activity.
    activity?.startActivity(intent)
}

inline fun Fragment.openSnapchat(context: Context,snapchatId:String) {
    val intent: Intent = if (appInstalledOrNot(context, snapchatBundleId)) {
        try {
            // setPackage restricts the profile link to the Snapchat app rather than a browser.
            Intent(Intent.ACTION_VIEW, Uri.parse("https://snapchat.com/add/$snapchatId")).apply { setPackage(snapchatBundleId) }
        } catch (e: Exception) {
            Intent(Intent.ACTION_VIEW, Uri.parse("https://snapchat.com/add/$snapchatId"))
        }
    } else {
        buildPlayStoreIntent(snapchatBundleId)
    }
    activity?.startActivity(intent)
}

/**
 * The url goes to the app named by bundleId; if no activity there handles it, the fragment
 * navigates to the web view, passing the url under the "url" key.
 */
fun Fragment.openSocial(url:String, bundleId:String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    try {
        intent.setPackage(bundleId)
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // app not available: show the url in the in-app web view instead
        val bundle = bundleOf("url" to url)
        val options =
            NavOptions.Builder().setEnterAnim(R.anim.slide_in_up).setExitAnim(R.anim.slide_out_down)
                .setPopEnterAnim(R.anim.slide_in_up).setPopExitAnim(R.anim.slide_out_down).build()
        findNavController().navigate(R.id.web_view_fragment, bundle, options)

    }
}

inline fun Fragment.openTiktok(context: Context) {
    val intent: Intent? = if (appInstalledOrNot(context, tiktokBundleId)) {
        requireContext().packageManager.getLaunchIntentForPackage(tiktokBundleId)
    } else {
        buildPlayStoreIntent(tiktokBundleId)
    }
    activity?.startActivity(intent)
}

/**
 * For example, manufacturer "motorola" with model "moto g" gives "Motorola moto g", while model
 * "motorola edge" already starts with the manufacturer and gives "Motorola edge". The prefix check
 * is case-sensitive.
 */
fun getDeviceName(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    return if (model.startsWith(prefix = manufacturer)) {
        model.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(
                Locale.getDefault()
            ) else it.toString()
        }
    } else {
        "${
            manufacturer.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(
                    Locale.ROOT
                ) else it.toString()
            }
        } $model"
    }
}

/**
 * The object is written into a pooled Parcel and read back as a new instance using its own class
 * loader; null is returned if the read yields null.
 */
fun <T : Parcelable> deepClone(objectToClone: T): T? {
    val parcel: Parcel = Parcel.obtain()
    return try {
        parcel.writeParcelable(objectToClone, 0)
        // Writing leaves the position at the end, so it must be rewound before reading.
        parcel.setDataPosition(0)
        parcel.readParcelable(objectToClone::class.java.classLoader)
    } finally {
        // Recycling in finally returns the parcel to the pool even when reading throws.
        parcel.recycle()
    }
}
