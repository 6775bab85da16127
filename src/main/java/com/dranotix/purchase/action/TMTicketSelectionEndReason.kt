package com.dranotix.purchase.action

/** Why ticket selection ended, as the ticket-selection screen reports it to its analytics listener. */
enum class TMTicketSelectionEndReason {
    CheckoutBegan,
    TicketSelectionError,
    UserDismissedTicketSelection
}
