/*
 * Sign-up callbacks; continue and secondary are required, others default empty.
 */
package app.ui.inject

interface SignUpUiState {
    fun onShowError() {}
    fun onShowForm() {}
    fun onContinueClicked()
    fun onSecondaryActionClicked()
}
