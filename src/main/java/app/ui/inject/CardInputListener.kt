/*
 * Single required callback invoked when the login button is clicked.
 */
package app.ui.inject

interface CardInputListener {
    fun onLoginClicked()
}
