package app.ui.inject

interface ForgotPasswordNavigator {
    fun onOpenLogin() {}
    fun onOpenReset() {}
    fun sendEmail()
    fun navigateBack()

    /** The form's first and second buttons. */
    fun onFirstAction() = sendEmail()
    fun onSecondAction() = navigateBack()
}
