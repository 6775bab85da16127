/*
 * Playback controls plus back-press and closing the top bar.
 */
package app.ui.inject

interface MediaController {
    fun play()
    fun onPause()
    fun onStop()
    fun onBackPressed()
    fun onCloseTopBar()
}
