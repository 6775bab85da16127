package com.dranotix.tickets.venuenext

/** The VenueNext module's buttons: order, and the wallet. */
enum class VenueNextAction {
    ORDER,
    WALLET
}
