package app.ui.inject

interface ForgotPasswordNavigator {
    fun onOpenLogin() {}
    fun onOpenReset() {}
    fun sendEmail()
    fun navigateBack()

    /** The form's back image and its send button (enabled once the e-mail is valid). */
    fun onFirstAction() = navigateBack()
    fun onSecondAction() = sendEmail()
}
