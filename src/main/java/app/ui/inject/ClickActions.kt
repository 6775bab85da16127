/*
 * Required callbacks for back, send-email and sign-up clicks.
 */
package app.ui.inject

interface ClickActions {
    fun onBackClick()
    fun onSendEmailClick()
    fun onSignUpClick()
}
