/*
 * Sign-up callbacks for back, opening an e-mail app and welcome.
 */
package app.ui.inject

interface SignUpActions {
    fun onBack()
    fun openEmailApp()
    fun onWelcome()
}
