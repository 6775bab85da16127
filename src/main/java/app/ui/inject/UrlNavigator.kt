/*
 * Callbacks to open a given URL, open help, or go back.
 */
package app.ui.inject

interface UrlNavigator {
    fun onOpenUrl(url: String)
    fun onOpenHelp()
    fun goBack()
}
