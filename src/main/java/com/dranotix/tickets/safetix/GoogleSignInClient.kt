/*
 * Manages a custom-tabs connection to the com.android.chrome package and opens the Google binding
 * start page in it. Calling bind with an activity creates a CustomTabsService, which reports back
 * through onConnect and onDisconnect; onConnect keeps the client and warms it up. openTab builds
 * the start URL from the SDK's apigee config and launches it in a tab, using a session created
 * lazily from the client. unbind releases the connection and clears all three fields.
 */
package com.dranotix.tickets.safetix

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.LocaleHelper

class GoogleSignInClient : CustomTabsConnectionCallback {

    private companion object {
        private const val LOG_TAG = "GoogleSignInClient"
    }

    private var service: CustomTabsService? = null
    private var client: CustomTabsClient? = null
    private var session: CustomTabsSession? = null

    private lateinit var appContext: Context

    /**
     * Creates the session on first use while a client is connected and reuses it afterward; with
     * no client it clears the session and returns null, and the tab still opens without one.
     */
    private fun getSession(): CustomTabsSession? {
        if (client == null) {
            session = null
        } else if (session == null) {
            session = client?.newSession(CustomTabsEventMonitor())
        }
        return session
    }

    fun bind(activity: Activity) {
        Log.i(LOG_TAG, "Binding to activity: ${activity.componentName}")

        appContext = activity.applicationContext

        // A connected client means the service is already bound, so only appContext is refreshed.
        if (client != null) {
            return
        }

        service = CustomTabsService(this)
        CustomTabsClient.bindCustomTabsService(
            activity,
            "com.android.chrome",
            service!!
        )
    }

    override fun onConnect(client: CustomTabsClient) {
        Log.i(LOG_TAG, "Connecting to customTabsClient")

        this.client = client
        (this.client as CustomTabsClient).warmup(0)
    }

    override fun onDisconnect() {
        Log.i(LOG_TAG, "Disconnecting from customTabsClient")

        client = null
        session = null
    }

    fun openTab(activity: Activity) {
        val instance = TicketsSDKSingleton.getTMAuthentication()
        val config = instance?.apigeeConfig
        config?.let {
            var googleStartBindingURL = it.googleStartBindingURL
            val googleStartBindingMarket = it.googleStartBindingMarket
            val locale = LocaleHelper.getLocaleForWeb(activity.applicationContext)
            val configManager = ConfigManager.getInstance(activity)
            // The configured URL is replaced only for the US host in the preprod environment,
            // chosen by the Canada check, then the US check, then checkIfLnApp; otherwise the
            // config URL is used.
            if (configManager.hostEnvironment == TicketsSDKSingleton.HostEnvironment.US &&
                TmxGlobalConstants.getEnvironment() == TicketsSDKSingleton.SDKEnvironment.Preprod
            ) {
                if (configManager.isCanada) {
                    googleStartBindingURL =
                        "https://my" + ".ca-app" + "." + "preprod" + "." + "example/start-google-binding"
                } else if (configManager.isUS) {
                    googleStartBindingURL =
                        "https://my" + ".us-app" + "." + "preprod" + "." + "example/start-google-binding"
                }else if (CommonUtils.checkIfLnApp(activity)) {
                    googleStartBindingURL =
                        "https://my" + ".us-alt" + "." + "preprod" + "." + "example/start-google-binding"
                }
            }

            // For locale en-us and market US this gives
            // googleStartBindingURL?locale=en-us&market=US&client_platform=android.
            var url = "$googleStartBindingURL?locale=$locale&market=$googleStartBindingMarket&client_platform=android"

            // Both the fr-ca and fr-us locales request the fr-ca language, matched ignoring case.
            if (locale.equals("fr-ca", ignoreCase = true) || locale.equals("fr-us", true)) {
                url += "&lang=fr-ca"
            }

            val builder = CustomTabsIntent.Builder(getSession())
            val customTabsIntent = builder.build()
            try {
                val parseUri = Uri.parse(url)
                customTabsIntent.intent.setPackage("com.android.chrome")
                customTabsIntent.launchUrl(activity, parseUri)
            } catch (e: Exception) {
                Log.e(LOG_TAG, e.toString())
                Toast.makeText(activity, e.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    fun unbind(activity: Activity) {
        Log.i(LOG_TAG, "Unbinding from activity: ${activity.componentName}")

        // Does nothing when not bound; otherwise it unbinds the service and resets client, session
        // and service so that a later bind connects again.
        service?.let {
            activity.unbindService(it)
            client = null
            session = null
            service = null
        }
    }
}
