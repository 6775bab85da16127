/*
 * Item screen contract with three required actions. Selection and load hooks default to empty
 * bodies. The two click methods forward to required actions.
 */
package app.ui.inject

interface ItemViewModel {
    fun cancel()
    fun onItemSelected() {}
    fun onItemLoaded() {}
    fun onArenaFeedbackClicked()
    fun onCustomerSupportClicked()

    /** The layout's first and second buttons. */
    fun onPrimaryClick() = onArenaFeedbackClicked()
    fun onSecondaryClick() = onCustomerSupportClicked()
}
