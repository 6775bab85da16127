package com.dranotix.purchase.internal.ui.checkout.entity

/** Where a checkout stands: open, ended by the cart timer, or cancelled by the user. */
enum class CheckoutState {
    CHECKOUT_PENDING,
    CART_TIME_EXPIRED,
    CHECKOUT_CANCELED
}
