package app.ui.inject

interface LoginStateHolder {
    fun onLogin()
    fun onReset()
}
