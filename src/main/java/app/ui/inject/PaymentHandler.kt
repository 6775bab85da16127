package app.ui.inject

import app.model.Discount

interface PaymentHandler {
    fun onAddCard()
    fun onApplyCode(code: String)
    fun onPromoSelected(promo: Discount?)
    fun onPaymentError()
    fun cancel()
    fun next()
    fun onPay()
    fun onEditCard()
}
