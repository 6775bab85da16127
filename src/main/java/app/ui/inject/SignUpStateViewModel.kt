package app.ui.inject

/**
 * Single required callback triggered by the create-account button.
 */
interface SignUpStateViewModel {
    fun onCreateAccountClick()
}
