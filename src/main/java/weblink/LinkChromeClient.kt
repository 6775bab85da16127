package weblink

import android.content.ActivityNotFoundException
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.torsano.ui.link.LinkActivity

/**
 * Shows the page's title in the header and opens the file picker for a page's file input.
 */
class LinkChromeClient(private val activity: LinkActivity) : WebChromeClient() {

    override fun onReceivedTitle(view: WebView, title: String?) {
        activity.viewModel.state.value = LinkState(title, view.url)
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        // A pick still pending gets no files, so only one callback waits at a time.
        activity.filePathCallback?.onReceiveValue(null)
        activity.filePathCallback = filePathCallback
        return try {
            activity.resultLauncher.launch(fileChooserParams.createIntent())
            true
        } catch (e: ActivityNotFoundException) {
            activity.filePathCallback = null
            false
        }
    }
}
