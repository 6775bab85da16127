/*
 * Detail screen contract requiring close and refresh handlers.
 */
package app.ui.inject

interface DetailViewModel {
    fun onClose()
    fun onRefresh()
}
