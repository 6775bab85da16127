package app.ui.inject

import app.model.Discount

/**
 * The payment selector screen's actions: its bindings and the discount radio group call them;
 * PaymentSelectorFragment implements them.
 */
interface PaymentHandler {
    fun showPaymentForm()
    fun cancel()
    fun back()
    fun showPriceBreakdown()
    fun onTermsClicked()
    fun next()
    fun onPromoSelected(promo: Discount?)
    fun onPromoCodeEntered(code: String?)
}
