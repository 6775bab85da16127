package app.ui.inject

interface CtaViewModel {
    fun onCtaClick() {}
    fun onBookParkingClick()

    /** The footer's action button. */
    fun onActionClick() = onBookParkingClick()
}
