package weblink

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Decides where a link from the in-app browser opens: web pages stay in it, any other scheme
 * (tel:, mailto:, market:, an app's own links) goes to the app that handles it.
 */
class LinkHelper(private val context: Context) {

    /** True when the link was handed outside, or can't be opened at all, so the browser skips it. */
    fun openOutside(uri: Uri): Boolean {
        if (uri.scheme == "http" || uri.scheme == "https") return false
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // No app takes it; the web view could not show it either.
        }
        return true
    }
}
