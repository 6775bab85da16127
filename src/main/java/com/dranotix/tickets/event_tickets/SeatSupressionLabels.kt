package com.dranotix.tickets.event_tickets

/** The texts that SeatSupressionManager puts on a ticket's section, row and seat. */
interface SeatSupressionLabels {
    val defaultSectionLabel: String
    val defaultRowLabel: String
    val defaultSeatLabel: String
    val displaySectionLabel: String
    val displayRowLabel: String
    val displaySeatLabel: String
    val generalAdmission: String
}
