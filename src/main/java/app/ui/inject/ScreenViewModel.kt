package app.ui.inject

interface ScreenViewModel {
    fun onScreenShown() {}
    fun openShop()

    /** The layout's image, which opens the shop. */
    fun onImageClick() = openShop()
}
