/*
 * Navigation contract requiring open, close and back callbacks.
 */
package app.ui.inject

interface NavigationListener {
    fun onOpen()
    fun onClose()
    fun goBack()
}
