package app.ui.inject

interface SettingsActions {
    fun onOpenNotifications()
    fun onOpenProfile()
    fun onOpenPrivacy()
    fun onOpenHelp()
    fun onLogout()
}
