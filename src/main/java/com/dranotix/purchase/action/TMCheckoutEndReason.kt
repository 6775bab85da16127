package com.dranotix.purchase.action

/** Why a checkout ended, as the checkout screen reports it to its analytics listener. */
enum class TMCheckoutEndReason {
    UserCompletedPurchase,
    UserDismissedCheckout,
    CartTimerExpired
}
