package app.ui.inject

interface ScreenViewModel {
    fun onScreenShown()
}
