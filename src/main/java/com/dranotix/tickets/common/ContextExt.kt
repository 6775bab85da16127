/*
 * Extension helpers that read the app's version and label, find the Activity behind a context, and
 * show a toast only from an attached fragment.
 */
package com.dranotix.tickets.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.dranotix.tickets.util.Log

import java.net.URLEncoder

/**
 * Gives an empty string if the package lookup fails, though versionName itself may still be null.
 */
internal fun Context.appVersion(): String? {
    var version: String? = ""

    try {
        val pInfo = this.packageManager.getPackageInfo(this.packageName, 0)
        version = pInfo.versionName
    } catch (e: PackageManager.NameNotFoundException) {
        Log.e("ContextExt", "Failed to retrieve app version name. Exception = ${e.message}")
        version = ""
    }

    return version
}

/**
 * Unwraps ContextWrapper layers recursively through baseContext; yields null if no Activity is
 * reached.
 */
internal fun Context.getActivity(): Activity? = when(this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

internal fun Fragment.showToast(msg: String) {
    val ctx = context
    if(isAdded && ctx != null) {
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Form-encodes the label, so a space becomes '+'.
 */
fun Context.appName() = URLEncoder.encode(
        applicationInfo.loadLabel(packageManager).toString(),
        Charsets.ISO_8859_1.name()
)
