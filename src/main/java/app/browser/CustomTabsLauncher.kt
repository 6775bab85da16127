/*
 * Opens URLs in a custom tab styled with the app's theme, after sorting the installed browsers
 * into a BrowserResolution. openUrl queries the apps that handle http links and keeps those that
 * expose a custom tabs service. It then logs, hands the NoCustomTabsApp result to the caller, or
 * launches the tab in the first compatible package. bindService and unbindService manage an
 * optional connection to one fixed browser package. onConnect and onDisconnect, called back
 * through CustomTabsConnection, update the shared client, from which a session is created lazily
 * and attached to each launch. Launching also works with no bound service, in which case no
 * session is attached.
 */
package app.browser

import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsSession
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.drawable.toBitmap
import logging.Logger2
import app.result.ImageResources
import com.dranotix.authenticationsdk.TMAuthentication

class CustomTabsLauncher(
    private val colorTheme: TMAuthentication.ThemeColors
) : ServiceConnectionCallback {

    /**
     * Set only by onConnect and cleared on disconnect or unbind; null means no service is
     * connected.
     */
    private var customTabsClient: CustomTabsClient? = null

    // Created lazily once a client is connected; dropped while there is none.
    private var customTabsSession: CustomTabsSession? = null
        get() {
            if (customTabsClient == null) {
                field = null
            } else if (field == null) {
                // newSession may return null, in which case the next read tries again; once
                // created, the same session is reused until the client goes away.
                field = customTabsClient?.newSession(null)
            }
            return field
        }

    /**
     * Kept so that unbindService can pass the same connection object that was bound; null when
     * nothing is bound.
     */
    private var serviceConnection: CustomTabsConnection? = null

    fun openUrl(
        activity: Activity,
        url: String,
        noCustomTabCompatibleCallback: (BrowserResolution.NoCustomTabsApp) -> Unit
    ) {
        when (val browserResolution = findBrowserApps(activity)) {
            is BrowserResolution.NoBrowserAvailable -> {
                Logger2.warn("Not web browser app available.")
            }
            is BrowserResolution.NoCustomTabsApp -> {
                Logger2.warn("No custom tabs app compatible")
                // Only this case reaches the caller, who can then open the URL some other way; the
                // no-browser case is just logged.
                noCustomTabCompatibleCallback(browserResolution)
            }
            is BrowserResolution.CustomTabCompatibleAppsAvailable -> {
                // Index 0 exists because findBrowserApps returns this case only for a non-empty
                // list; the choice follows the order the package manager reported.
                val packageToBind = browserResolution.packageNames[0].activityInfo.packageName
                launchCustomTab(activity, url, packageToBind)
            }
        }
    }

    fun bindService(activity: Activity) {
        // A client is present only after onConnect, so this prevents binding again once connected.
        if (customTabsClient != null) return

        serviceConnection = CustomTabsConnection(this)
        // Binds to one fixed browser package, whichever package openUrl later picks; the non-null
        // assertion holds because the connection was assigned just above.
        CustomTabsClient.bindCustomTabsService(
            activity,
            "com.android.chrome",
            serviceConnection!!
        )
    }

    fun unbindService(activity: Activity) {
        // Does nothing when not bound, so repeated calls have no effect; clearing the client also
        // makes the session getter return null.
        serviceConnection?.let { connection ->
            activity.unbindService(connection)
            customTabsClient = null
            customTabsSession = null
            serviceConnection = null
        }
    }

    override fun onConnect(client: CustomTabsClient) {
        customTabsClient = client
        // Asks the connected browser to warm up ahead of a launch.
        customTabsClient?.warmup(0L)
    }

    override fun onDisconnect() {
        customTabsClient = null
        customTabsSession = null
    }

    /**
     * An empty http query gives NoBrowserAvailable. Matches of which none resolve the custom tabs
     * service give NoCustomTabsApp. Otherwise the result carries the filtered list in query order.
     */
    private fun findBrowserApps(activity: Activity): BrowserResolution {
        val activityList = queryBrowserApps(activity)

        return if (activityList.isEmpty()) {
            BrowserResolution.NoBrowserAvailable
        } else {
            val customTabsApps = filterCustomTabApps(activity, activityList)
            if (customTabsApps.isEmpty()) {
                BrowserResolution.NoCustomTabsApp
            } else {
                BrowserResolution.CustomTabCompatibleAppsAvailable(customTabsApps)
            }
        }
    }

    private fun queryBrowserApps(activity: Activity): List<ResolveInfo> {
        // An http URI with an empty scheme-specific part, so the query matches any app that can
        // view web links.
        val browserIntent = Intent()
            .setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.fromParts("http", "", null))

        return activity.packageManager.queryIntentActivities(browserIntent, 0)
    }

    private fun filterCustomTabApps(
        activity: Activity,
        activities: List<ResolveInfo>
    ): ArrayList<ResolveInfo> {
        val customTabsApps = arrayListOf<ResolveInfo>()
        for (app in activities) {
            val serviceIntent = Intent()
                .setAction(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
                .setPackage(app.activityInfo.packageName)
            // resolveService returns null when the package has no service for the custom tabs
            // connection action, and that app is left out.
            if (activity.packageManager.resolveService(serviceIntent, 0) != null) {
                customTabsApps.add(app)
            }
        }
        return customTabsApps
    }

    private fun launchCustomTab(activity: Activity, url: String, packageName: String) {

        // Reading customTabsSession here runs the lazy getter, so a session is created on the
        // first launch after a connection and is null when unbound.
        val intent = CustomTabsIntent.Builder(customTabsSession)
            .setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(colorTheme.getLightColors().primary.toArgb())
                    .build()
            )
            .setCloseButtonIcon(activity.resources.getDrawable(ImageResources.backArrow).toBitmap())
            .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
            .build()

        // Any exception from parsing or launching is logged and swallowed, so openUrl does not
        // throw from here and the caller is not told.
        try {
            val url = Uri.parse(url)
            intent.intent.setPackage(packageName)
            // Replaces every flag on the launch intent with none, after pinning it to the chosen
            // package.
            intent.intent.flags = 0

            intent.launchUrl(activity, url)
        } catch (e: Exception) {
            Logger2.error(e)
        }
    }
}
