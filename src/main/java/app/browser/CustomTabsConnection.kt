/*
 * Relays connect and disconnect events from the custom tabs service to a
 * ServiceConnectionCallback. The callback is held through a weak reference, so the connection does
 * not keep it alive. Once the callback has been collected, events are silently dropped.
 */
package app.browser

import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import java.lang.ref.WeakReference

class CustomTabsConnection(
    customTabsConnectionCallback: ServiceConnectionCallback,
) : CustomTabsServiceConnection() {

    private var callbackRef: WeakReference<ServiceConnectionCallback>? =
        WeakReference(customTabsConnectionCallback)

    override fun onCustomTabsServiceConnected(name: android.content.ComponentName, client: CustomTabsClient) {
        callbackRef?.get()?.onConnect(client)
    }

    override fun onServiceDisconnected(name: android.content.ComponentName) {
        callbackRef?.get()?.onDisconnect()
    }
}
