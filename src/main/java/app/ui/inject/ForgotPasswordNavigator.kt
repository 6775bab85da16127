package app.ui.inject

interface ForgotPasswordNavigator {
    fun onOpenLogin()
    fun onOpenReset()
}
