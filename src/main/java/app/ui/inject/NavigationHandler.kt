package app.ui.inject

/**
 * The payment summary screen's actions: its binding calls them; PaymentFragment implements them.
 */
interface NavigationHandler {
    fun onPayClicked()
    fun cancel()
    fun onCancelRequested()
    fun onRetryRequested()
    fun onSummaryDismissed()
    fun onAddCardRequested()
    fun onCardSelected()
}
