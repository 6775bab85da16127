package webview

import android.graphics.Bitmap
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import auth.mfa.MfaWebParams
import com.dranotix.authenticationsdk.MFAConfiguration
import com.dranotix.authenticationsdk.internal.mfa.presentation.MFAViewModel
import org.json.JSONObject

/**
 * Hosts the MFA widget page: registers the PresenceSDK bridge that the widget callbacks of
 * [MfaWebParams] call, starts the widget with those parameters once the page has loaded, and
 * reports each callback to the view model.
 */
internal class MFAWebViewClient(
    private val viewModel: MFAViewModel,
    private val fromSmartQueue: Boolean,
    mfaConfiguration: MFAConfiguration,
    clientProperties: Map<String, Any?>,
    mfaToken: String,
) : WebViewClient() {

    private val params = MfaWebParams(mfaConfiguration, clientProperties, mfaToken)
    private var bridgeAdded = false

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (!bridgeAdded) {
            view.addJavascriptInterface(Bridge(), "PresenceSDK")
            bridgeAdded = true
            // The bridge is injected only from the next load on, so load the page again.
            view.post { view.reload() }
        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        view.evaluateJavascript(
            "(function start(){ if (window.TMMFAAdapter) { window.TMMFAAdapter.init('mfaWidget', {${params.buildParams()}}); } " +
                "else { setTimeout(start, 100); } })();",
            null
        )
        viewModel.hidePrompt()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        // Only a failure of the page itself ends the flow; a failing sub-resource does not.
        if (request.isForMainFrame) viewModel.onWebViewError(null)
    }

    private inner class Bridge {
        @JavascriptInterface
        fun onClose() = viewModel.showLoading()

        @JavascriptInterface
        fun onCancel() = viewModel.onUserCancelled()

        @JavascriptInterface
        fun onError(errorData: String?) = viewModel.onWebViewError(errorData)

        @JavascriptInterface
        fun onDeviceVerified(verificationData: String?) {
            val token = runCatching { JSONObject(verificationData ?: "").optString("token") }
                .getOrNull()?.takeIf { it.isNotBlank() } ?: verificationData
            viewModel.setDeviceVerificationToken(token, fromSmartQueue)
        }
    }
}
