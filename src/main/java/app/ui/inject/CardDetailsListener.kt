package app.ui.inject

/**
 * The cardholder-benefits screen as its layout's buttons see it.
 */
interface CardDetailsListener {
    fun onSkipRequested()
    fun onSubmitSuccess()
    fun onAddCardClicked()
}
