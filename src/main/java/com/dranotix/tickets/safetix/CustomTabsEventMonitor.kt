/*
 * Logs each custom-tab navigation event the browser reports, as a readable label at info level.
 */
package com.dranotix.tickets.safetix

import android.os.Bundle
import android.util.Log
import androidx.browser.customtabs.CustomTabsCallback

class CustomTabsEventMonitor : CustomTabsCallback() {

    override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {

        Log.i(LOG_TAG, describeEvent(navigationEvent))
    }

    /**
     * Maps the CustomTabsCallback constants to labels; any other code is logged as "Unknown
     * Event", and the extras bundle is ignored.
     */
    private fun describeEvent(navigationEvent: Int): String = when (navigationEvent) {
        NAVIGATION_ABORTED -> "Navigation Aborted"
        NAVIGATION_FAILED -> "Navigation Failed"
        NAVIGATION_FINISHED -> "Navigation Finished"
        NAVIGATION_STARTED -> "Navigation Started"
        TAB_HIDDEN -> "Tab Hidden"
        TAB_SHOWN -> "Tab Shown"
        else -> "Unknown Event"
    }

    private companion object {

        const val LOG_TAG = "CustomTabsEventMonitor"
    }
}
