package com.dranotix.tickets.safetix

import androidx.browser.customtabs.CustomTabsClient

/** Told when the custom tabs service connects and disconnects. */
interface CustomTabsConnectionCallback {
    fun onConnect(client: CustomTabsClient)
    fun onDisconnect()
}
