/*
 * A single type that satisfies both listener roles needed by the bridge's delegates.
 */
package app.webview

import com.dranotix.mobile.discovery.login.UnifiedFanCookiesListener
import analytics.WebViewEventListener

interface WebViewListener : WebViewEventListener, UnifiedFanCookiesListener {

}
