/*
 * Login screen contract requiring back-press and submit-click handlers.
 */
package app.ui.inject

interface LoginStateHolder {
    fun onBackPressed()
    fun onSubmitClicked()
}
