package app.ui.inject

interface LoginActions {
    fun onForgotPassword()
    fun onPasswordChanged(password: String)
    fun onSubmit()
    fun onClear()
}
