/*
 * Three outcomes of searching for browsers: none installed, none supporting custom tabs, or the
 * supporting apps.
 */
package app.browser

import android.content.pm.ResolveInfo

sealed class BrowserResolution {
    object NoBrowserAvailable : BrowserResolution()
    object NoCustomTabsApp : BrowserResolution()
    data class CustomTabCompatibleAppsAvailable(val packageNames: List<ResolveInfo>) : BrowserResolution()
}
