package app.ui.inject

interface CtaViewModel {
    fun onCtaClick()
}
