/*
 * Callback pair for app foreground and background transitions.
 */
package app.lifecycle2

interface AppStateListener {
    fun onForeground()
    fun onBackground()
}
