package app.ui.inject

interface ClickActions {
    fun onDismiss()
    fun onPrimaryClick()
    fun onSecondaryClick()
}
