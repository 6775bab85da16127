/*
 * Login flow actions, including e-mail submission, guest entry and password reveal.
 */
package app.ui.inject

interface LogInActions {
    fun onBack()
    fun onEmailSubmitted(email: String)
    fun onLogin()
    fun onForgotPassword()
    fun onShowError()
    fun onGuest()
    fun onShowPassword()
}
