/*
 * Connection to the custom tabs service that passes connect and disconnect on to a
 * CustomTabsConnectionCallback, which it reaches through a weak reference.
 */
package com.dranotix.tickets.safetix

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import java.lang.ref.WeakReference

class CustomTabsService(private val callback: CustomTabsConnectionCallback) :
    CustomTabsServiceConnection() {

    private var callbackRef: WeakReference<CustomTabsConnectionCallback>? = WeakReference(callback)

    /**
     * If the reference has been cleared, the client is dropped and no one is notified.
     */
    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {

        callbackRef?.let {
            it.get()?.onConnect(client)
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        callbackRef?.let {
            it.get()?.onDisconnect()
        }
    }
}
