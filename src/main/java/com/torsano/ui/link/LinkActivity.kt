/*
 * Shows a link URL inside an in-app web view, under a header of back, forward, reload, more and
 * exit buttons, plus a pop-up menu with share and open-in-browser. onCreate first takes its
 * collaborators from the app component, then wires the buttons, configures and loads the web view,
 * and finally colors and tints the header from the resolved light or dark theme. View model state
 * and events are observed only between onStart and onStop. Both the exit button and the back key
 * post ExitAction.EXIT to the events live data instead of finishing directly.
 */
package com.torsano.ui.link

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import bindings.LinkBinding
import com.torsano.R
import com.torsano.exit.EventObserverFactory
import com.torsano.exit.ExitAction
import com.torsano.exit.LinkUrlFactory
import com.torsano.exit.StateObserverFactory
import com.torsano.exit.ThemeProviderFactory
import com.torsano.ui.BaseActivity
import app.di2.AppComponent
import app.di2.ComponentHolder2
import app.inject.applyFont
import weblink.LinkChromeClient
import weblink.LinkColors
import weblink.LinkHelper
import weblink.LinkResultCallback
import weblink.LinkViewModel
import weblink.LinkWebViewClient

open class LinkActivity : BaseActivity(R.layout.link_activity) {
  /**
   * Computed by LinkUrlFactory the first time it is read, which is the emptiness check in
   * onCreate.
   */
  internal val linkUrl by lazy(LinkUrlFactory(this))
  internal lateinit var linkHelper: LinkHelper
  internal var filePathCallback: ValueCallback<Array<Uri>>? = null
  /**
   * Registered as a field initializer because result launchers must be registered before the
   * activity reaches the started state; results are handed to LinkResultCallback together with
   * this activity.
   */
  internal val resultLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult(),
    LinkResultCallback(this)
  )

  internal lateinit var binding: LinkBinding

  internal val viewModel: LinkViewModel by viewModels()

  private var dialog: AlertDialog? = null

  private val stateObserver by lazy(StateObserverFactory(this))

  private val eventObserver by lazy(EventObserverFactory(this))

  private val themeProvider by lazy(ThemeProviderFactory(this))

  override fun onCreate(savedInstanceState: Bundle?) {
    // These fields are assigned before super.onCreate, so they already hold values while
    // BaseActivity's own onCreate runs.
    val appComponent = (ComponentHolder2.storytellerComponent() as AppComponent)

    datasourceManager = appComponent.itemRepository()
    loggingService = appComponent.loggingService()

    linkHelper = appComponent.linkHelper

    overridePendingTransition(R.anim.bottom_enter, -1)

    super.onCreate(savedInstanceState)

    binding =
      LinkBinding.inflate(layoutInflater)
    setContentView(binding.root)

    binding.moreButton.setOnClickListener { showMoreMenu(it) }
    binding.storytellerDissmissArea.setOnClickListener { dismissMenu(it) }
    binding.backButton.setOnClickListener { navigateBack(it) }
    binding.forwardButton.setOnClickListener { navigateForward(it) }
    binding.reloadButton.setOnClickListener { reloadPage(it) }
    binding.shareButton.setOnClickListener { shareLink(it) }
    binding.browserButton.setOnClickListener { openInBrowser(it) }
    binding.exitButton.setOnClickListener { onExitClick(it) }

    // finish() does not return from onCreate, so the rest of setup still runs for an empty URL;
    // that is why the load below is guarded again.
    if (linkUrl.isEmpty()) {
      finish()
    }

    binding.webView.webChromeClient = LinkChromeClient(this)
    binding.webView.webViewClient = LinkWebViewClient(this)
    binding.webView.settings.javaScriptEnabled = true
    binding.webView.settings.allowContentAccess = true
    binding.webView.settings.allowFileAccess = true
    binding.webView.settings.databaseEnabled = true
    binding.webView.settings.domStorageEnabled = true
    binding.webView.settings.useWideViewPort = true
    binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
    if (linkUrl.isNotEmpty()) {
      binding.webView.loadUrl(linkUrl)
    }

    // Used only for the font here; buildColors resolves the same theme and style again on its own.
    val resolvedTheme = themeProvider.currentTheme().resolve(this, themeProvider.style)
    val colors = buildColors()

    binding.storytellerLinkTitle.setTextColor(colors.titleColor)
    binding.storytellerLinkSubTitle.setTextColor(colors.subtitleColor)
    binding.shareButton.setTextColor(colors.titleColor)
    binding.browserButton.setTextColor(colors.titleColor)

    binding.headerLayout.setBackgroundColor(colors.backgroundColor)
    binding.storytellerMoreMenu.setBackgroundColor(colors.backgroundColor)

    binding.storytellerLinkTitle.applyFont(resolvedTheme.font)
    binding.storytellerLinkSubTitle.applyFont(resolvedTheme.font)

    // Exit always keeps the inactive tint, while back and forward start active until
    // updateNavigationTint checks the web view history.
    ImageViewCompat.setImageTintList(binding.exitButton, colors.inactiveTint)
    ImageViewCompat.setImageTintList(binding.backButton, colors.activeTint)
    ImageViewCompat.setImageTintList(binding.forwardButton, colors.activeTint)
    ImageViewCompat.setImageTintList(binding.reloadButton, colors.activeTint)
    ImageViewCompat.setImageTintList(binding.moreButton, colors.activeTint)
  }

  override fun onStart() {
    super.onStart()
    // Paired with the removals in onStop, so each observer is attached once per visible period and
    // never receives updates while the activity is stopped.
    viewModel.state.observe(this, stateObserver)
    viewModel.events.observe(this, eventObserver)
  }

  override fun onStop() {
    super.onStop()
    viewModel.state.removeObserver(stateObserver)
    viewModel.events.removeObserver(eventObserver)
  }

  private fun buildColors(): LinkColors {
    val style = themeProvider.style
    val uiTheme = themeProvider.currentTheme()
    val resolved = uiTheme.resolve(this, style)
    val isDark = resolved.isDark
    val colors = resolved.colors

    // Picks the dark or light color resources according to the resolved theme; the theme's primary
    // color is passed in the same position in both branches.
    return when (isDark) {
      true -> LinkColors(ContextCompat.getColor(this, R.color.dark_title),
        ContextCompat.getColor(this, R.color.dark_subtitle),
        ContextCompat.getColor(this, R.color.dark_background),
        colors.primary,
        ContextCompat.getColor(this, R.color.dark_divider))
      false -> LinkColors(ContextCompat.getColor(this, R.color.light_title),
        ContextCompat.getColor(this, R.color.light_subtitle),
        ContextCompat.getColor(this, R.color.light_background),
        colors.primary,
        ContextCompat.getColor(this, R.color.light_divider))
    }
  }

  /**
   * Rebuilds the colors on every call. For example, on the first loaded page canGoBack() is false,
   * so back gets inactiveTint; once a link is followed it turns to activeTint.
   */
  internal fun updateNavigationTint() {
    val colors = buildColors()
    val backEnabled = binding.webView.canGoBack()
    val forwardEnabled = binding.webView.canGoForward()

    val backTint = if (backEnabled) {
      colors.activeTint
    } else {
      colors.inactiveTint
    }
    val forwardTint = if (forwardEnabled) {
      colors.activeTint
    } else {
      colors.inactiveTint
    }
    ImageViewCompat.setImageTintList(binding.forwardButton, forwardTint)
    ImageViewCompat.setImageTintList(binding.backButton, backTint)
  }

  fun shareLink(view: View) {
    try {
      // The menu is hidden before sharing. If no app can handle the share, the
      // ActivityNotFoundException is only logged and the menu stays hidden.
      hideMenu()
      viewModel.share(this, binding.webView.url)
    } catch (e: ActivityNotFoundException) {
      loggingService.error("Failed to find sharing app ", e, "Storyteller")
    }
  }

  fun openInBrowser(view: View) {
    try {
      val currentUrl = binding.webView.url
      // A web view with no current URL makes this a no-op, and the menu stays open.
      if (currentUrl != null) {
        // Open the current URL in a browser
        hideMenu()
        viewModel.openUrl(currentUrl)
      }
    } catch (e: ActivityNotFoundException) {
      loggingService.error("Failed to find browsing app ", e, "Storyteller")
    }
  }

  fun navigateBack(view: View) {
    // The tint is refreshed right after the history move so the buttons match the new position in
    // the history.
    binding.webView.goBack()
    updateNavigationTint()
  }

  fun navigateForward(view: View) {
    binding.webView.goForward()
    updateNavigationTint()
  }

  @Suppress("UNUSED_PARAMETER")
  fun showMoreMenu(view: View) {
    // The tints are refreshed whenever the menu opens, so they reflect any navigation done through
    // links inside the page.
    updateNavigationTint()
    // The dismiss area is shown together with the menu so that a tap outside the menu reaches
    // dismissMenu.
    binding.storytellerDissmissArea.visibility = View.VISIBLE
    binding.storytellerMoreMenu.visibility = View.VISIBLE
  }

  fun hideMenu() {
    binding.storytellerDissmissArea.visibility = View.GONE
    binding.storytellerMoreMenu.visibility = View.GONE
  }

  @Suppress("UNUSED_PARAMETER")
  fun dismissMenu(view: View) {
    hideMenu()
  }

  @Suppress("UNUSED_PARAMETER")
  fun reloadPage(view: View) {
    binding.webView.reload()
  }

  @Suppress("UNUSED_PARAMETER")
  fun onExitClick(view: View) {
    // Only posts the event; acting on it is left to eventObserver, which is attached only between
    // onStart and onStop.
    viewModel.events.value = ExitAction.EXIT
  }

  override fun onDestroy() {
    dialog?.dismiss()
    super.onDestroy()
  }

  override fun onBackPressed() {
    // Does not call super, so the back key neither walks the web view history nor uses the default
    // finish; it sends the same exit event as the exit button.
    viewModel.events.value = ExitAction.EXIT
  }

  companion object
}
