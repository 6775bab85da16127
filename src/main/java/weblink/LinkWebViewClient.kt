package weblink

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torsano.ui.link.LinkActivity

/**
 * Keeps web pages in the in-app browser, hands other links to their apps, and shows each page's
 * address as it starts loading.
 */
class LinkWebViewClient(private val activity: LinkActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        activity.linkHelper.openOutside(request.url)

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        activity.viewModel.state.value = LinkState(view.title, url)
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        activity.updateNavigationTint()
    }
}
