/*
 * Roster screen contract: close and four share actions are required; dismiss, retry, refresh and
 * player selection default to no-ops.
 */
package app.ui.inject

interface RosterViewModel {
    fun close()
    fun onDismiss() {}
    fun onRetry() {}
    fun onRefresh() {}
    fun onSelectPlayer() {}
    fun onSmsClicked()
    fun onShareTwitterClicked()
    fun onShareMoreClicked()
    fun onShareViberClicked()
}
