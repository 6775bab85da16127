/*
 * Password step actions: back, submit password, seamless login, visibility toggle.
 */
package app.ui.inject

interface LoginActions {
    fun onBack()
    fun submitPassword(password: String)
    fun openSeamlessLogin()
    fun togglePasswordVisibility()
}
