package app.browser

import androidx.browser.customtabs.CustomTabsClient

/**
 * Receives service connection events. CustomTabsConnection holds it only weakly, so the
 * implementer must stay referenced elsewhere.
 */
interface ServiceConnectionCallback {
    /**
     * Called when the custom tabs service has been connected.
     * @param client A CustomTabsClient object to be used to create sessions.
     */
    fun onConnect(client: CustomTabsClient)
    /**
     * Called when the connection with the custom tabs service has been lost.
     */
    fun onDisconnect()
}
