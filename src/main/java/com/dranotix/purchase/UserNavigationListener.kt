package com.dranotix.purchase

/** Told by the older purchase screens where the user is in ticket selection and checkout. */
interface UserNavigationListener {

    fun onTicketSelectionStart(event: Event)

    fun onTicketSelectionDismiss(event: Event)

    fun onCheckoutStart(event: Event)

    fun onCheckoutComplete(event: Event, order: Order)

    fun onCheckoutDismiss(event: Event, reason: CheckoutDismissalReason)

    enum class CheckoutDismissalReason {
        CANCELED,
        COMPLETED
    }
}
