package app.ui.inject

/**
 * The actions of the transit details screen: back, the transit image, and a link.
 */
interface ChaseInfoState {
    fun goBack()
    fun onTransitSelected()
    fun openUrl(url: String?)
}
