package com.dranotix.mobile.discovery.unified

import android.os.Looper
import android.webkit.WebView
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@Keep
object UnifiedWebViewUtil {
    /**
     * For putting updates into the webview for logged in status,
     *  This calls a method that has been defined within the Javascript
     *  that the webview accesses and it takes in a param of a boolean.
     *
     * @param webview The webview that receives the method.
     * @param loggedIn whether or not the user is loggedin currently.
     * @return A formatted String to be called in by the Javascript interface.
     */
    @JvmStatic
    @Keep
    fun appviewLoginStatusUpdated(webview: WebView?, loggedIn: Boolean): String {
        // For example, loggedIn = true gives "appviewLoginStatusUpdated(true)".
        val js = "appviewLoginStatusUpdated(${loggedIn})"
        webview?.apply {
            // evaluateJavascript must run on the UI thread, so calls from other threads are posted
            // to the WebView instead.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                callJsMethod(
                    this,
                    js
                )
            } else {
                webview.post { callJsMethod(this, js) }
            }
        }
        // The script text is returned even when webview is null and nothing was run.
        return js
    }

    @JvmStatic
    @Keep
    fun appviewMfaCompletedSuccess(webview: WebView?, dvt: String): String {
        // dvt is placed between quotes as-is, so it must not contain a quote or backslash.
        val js = "appviewInitMFACompleted({\"success\": true, \"dvt\": \"${dvt}\"})"
        webview?.apply {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                callJsMethod(
                    this,
                    js
                )
            } else {
                webview.post { callJsMethod(this, js) }
            }
        }
        return js
    }

    @JvmStatic
    @Keep
    fun appviewMfaCompletedFailure(webview: WebView?, errorString: String): String {
        // errorString is spliced in after "success" as-is, so it must already be valid key/value
        // text for the object literal.
        val js = "appviewInitMFACompleted({\"success\": false,  ${errorString}})"
        webview?.apply {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                callJsMethod(
                    this,
                    js
                )
            } else {
                webview.post { callJsMethod(this, js) }
            }
        }
        return js
    }

    @Keep
    private fun callJsMethod(webview: WebView, method: String) {
        // The script's result is not needed, so no callback is passed.
        webview.evaluateJavascript(method, null)
    }

    @Keep
    @JvmStatic
    fun getMfaParams(mfaString: String): Map<String, Any> {
        // Gson maps JSON numbers to Double here, and malformed input throws JsonSyntaxException.
        return Gson().fromJson<Map<String, Any>>(
            mfaString,
            object : TypeToken<Map<String, Any>>() {}.type
        )
    }
}
