package app.ui.inject

interface NavigationHandler {
    fun onSearch()
    fun onProfile()
    fun onMenu()
    fun cancel()
    fun onHome()
    fun onSettings()
    fun onHelp()
}
