/*
 * Context helpers for network use: one runs an action only while connected and shows an offline
 * dialog otherwise, and one builds a User-Agent header value from the app name, the system agent
 * and the app version.
 */
package com.dranotix.tickets.common

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

import com.dranotix.tickets.R
import com.dranotix.tickets.network.TmxNetworkUtil

const val HEADER_USER_AGENT    = "User-Agent"
private fun dismissDialog(di: DialogInterface, i: Int) {
    di.dismiss()
}

/**
 * The action runs at once on the caller's thread; when offline it is not run or queued.
 */
fun Context.isDeviceConnected(action: () -> Unit) {
    when (TmxNetworkUtil.isDeviceConnected()) {
        true -> {
            action.invoke()
        }
        else -> {
            AlertDialog.Builder(this, R.style.TMTicketsBrandingColorDialogStyle)
                    .setMessage(R.string.tickets_tmx_error_view_offline_error_single_line)
                    .setNeutralButton(R.string.tickets_okay) { dialog, which ->
                        dismissDialog(dialog, which)
                    }
                    .show()
        }
    }
}

internal fun Context.buildUserAgent(): String {
    val baseUserAgentFromApp = StringBuilder().apply {
        append(appName())
        append(' ')
    }.toString()

    /**
     * Takes the current system user agent without its trailing ')' characters
     * and appends the SDK version before closing it again
     */
    val userAgent = System.getProperty("http.agent") ?: ""
    var basePart = ""
    // Scans back to the last character that is not ')', so "Foo/1 (X; Y))" gives "Foo/1 (X; Y",
    // and an empty agent gives "".
    for (i in userAgent.lastIndex downTo 0) {
        if (userAgent[i] != ')') {
            basePart = userAgent.substring(0, i +1)
            break
        }
    }
    val sdkSpecific = "; PSDK ${appVersion()})"
    // For app "My App", agent "Foo/1 (X; Y)" and version "2.0", this gives "My+App Foo/1 (X; Y;
    // PSDK 2.0)".
    return baseUserAgentFromApp + basePart + sdkSpecific
}

internal fun MutableMap<String, String>.appendUserAgent(context: Context) = put(HEADER_USER_AGENT, context.buildUserAgent())
