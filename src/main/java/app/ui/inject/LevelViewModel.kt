/*
 * Callbacks to reload, show a numbered level, e-mail or call.
 */
package app.ui.inject

interface LevelViewModel {
    fun reload()
    fun showLevel(level: Int)
    fun sendEmail()
    fun callVenue()
}
