/*
 * Game tracker actions: listen, watch, tickets, back and debug banner.
 */
package app.ui.inject

interface GameTrackerActions {
    fun onListenClicked()
    fun onWatchClicked()
    fun onTicketsClicked()
    fun onBackPressed()
    fun onToggleDebugBanner()
}
