package app.ui

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

/**
 * The web view client of a partner site screen: a page that fails to load shows its error as a
 * toast, unless the screen was not attached when the client was made.
 */
class WebViewEventClient(private val isAdded: Boolean, private val context: Context) : WebViewClient() {
    @Deprecated("Deprecated in Java")
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        if (isAdded) {
            Toast.makeText(context, "Oh no! $description", Toast.LENGTH_SHORT).show()
        }
    }
}
