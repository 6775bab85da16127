package app.ui.inject

interface LoginState {
    fun onEmailChanged(email: String)
    fun onShow()
    fun onHide()
}
