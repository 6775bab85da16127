package com.dranotix.tickets.util

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.dranotix.tickets.R
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager

/** The views of the web view screens (SimpleWebView, MoreTicketActionsWebView, TransferSellOrdersWebView). */
class SimpleWebViewUIComponents(
    val toolbar: Toolbar,
    val webView: WebView,
    val progressBar: ProgressBar,
    val backIcon: Drawable?,
    val textButtonColor: Int
)

/** Sets the shared web view layout as the activity's content. */
fun AppCompatActivity.onCreateSimpleWebView() {
    setContentView(R.layout.tickets_activity_simple_web_view)
}

fun AppCompatActivity.getUIComponents(): SimpleWebViewUIComponents {
    val textButtonColor = TMTicketsThemeUtil.getTheme(this).color
    val backIcon = ContextCompat.getDrawable(this, R.drawable.tickets_ic_arrow_back)?.mutate()
    backIcon?.setColorFilter(textButtonColor, PorterDuff.Mode.SRC_ATOP)
    return SimpleWebViewUIComponents(
        toolbar = findViewById(R.id.tickets_simple_web_view_toolbar),
        webView = findViewById(R.id.tickets_simple_web_view),
        progressBar = findViewById(R.id.tickets_simple_web_view_progress),
        backIcon = backIcon,
        textButtonColor = textButtonColor
    )
}

/** The system back goes back in the page history first, and closes the screen at its start. */
fun AppCompatActivity.setupHistoryNavigation(webView: WebView, tag: String) {
    onBackPressedDispatcher.addCallback(this) {
        if (webView.canGoBack()) {
            Log.d(tag, "back in web history")
            webView.goBack()
        } else {
            finish()
        }
    }
}

fun AppCompatActivity.setupToolbar(
    toolbar: Toolbar,
    webView: WebView,
    arrowHome: Drawable?,
    textButtonColor: Int,
    title: String?,
    url: String
) {
    toolbar.setBackgroundColor(TMTicketsBrandingColor.getHeaderColor(this))
    toolbar.setTitleTextColor(textButtonColor)
    setSupportActionBar(toolbar)
    supportActionBar?.let {
        it.setDisplayHomeAsUpEnabled(true)
        it.setHomeAsUpIndicator(arrowHome)
        it.title = title ?: webView.title ?: url
    }
}

@SuppressLint("SetJavaScriptEnabled")
fun WebView.loadPage(url: String, webViewClient: WebViewClient = WebViewClient()) {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    this.webViewClient = webViewClient
    loadUrl(url)
}

/** Shows the bar while a page loads. */
fun getProgressWebViewClient(progressBar: ProgressBar): WebViewClient = object : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        progressBar.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        progressBar.visibility = View.GONE
    }
}

/** The toolbar's home button goes back like the system back. */
fun AppCompatActivity.optionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
        onBackPressedDispatcher.onBackPressed()
        return true
    }
    return false
}

/** "name=token;" with the Archtics token, or the host one where that is blank; null with neither. */
fun getCookieByToken(tokenManager: TokenManager, cookieName: String): String? {
    val token = tokenManager.getAccessToken(TMLoginApi.BackendName.ARCHTICS)?.takeIf { it.isNotBlank() }
        ?: tokenManager.getAccessToken(TMLoginApi.BackendName.HOST)?.takeIf { it.isNotBlank() }
    return token?.let { "$cookieName=$it;" }
}
