/*
 * Derives one display status per event ticket and orders ticket lists by it; the sort calls
 * getStatus, so the two must change together.
 */
package com.dranotix.tickets.event_tickets

/**
 * Branches run top to bottom with case-insensitive matches and the first hit wins, so transfer
 * "TRANSFER PENDING" plus posting "SOLD" gives SENT.
 */
fun TmxEventTicketsResponseBody.EventTicket.getStatus(): EventTicketStatus =
    when {
        "TRANSFER PENDING".equals(this.mTransferStatus, true) -> EventTicketStatus.SENT
        "PENDING POSTED".equals(this.mPostingStatus, true) ||
                "POSTED".equals(this.mPostingStatus, true) -> EventTicketStatus.LISTED
        "TRANSFER COMPLETE".equals(this.mTransferStatus, true) -> EventTicketStatus.CLAIMED
        "PENDING SOLD".equals(this.mPostingStatus, true) ||
                "SOLD".equals(this.mPostingStatus, true) -> EventTicketStatus.SOLD
        this.isVoidedOrder -> EventTicketStatus.VOIDED
        "PENDING CANCELED".equals(this.mPostingStatus, true) ||
                "CANCELED".equals(this.mPostingStatus, true) -> EventTicketStatus.CANCELED
        "UPSELL".equals(this.mTicketType, true) -> EventTicketStatus.UPSELL
        else -> EventTicketStatus.REGULAR
    }

/**
 * False sorts before true, so each key pushes its status later: the result runs REGULAR, UPSELL,
 * SENT, LISTED, CLAIMED, SOLD, VOIDED, CANCELED, in a new stable list.
 */
fun MutableList<TmxEventTicketsResponseBody.EventTicket>.sort(): List<TmxEventTicketsResponseBody.EventTicket>
        = this.sortedWith(compareBy(
    { it.getStatus() == EventTicketStatus.CANCELED },
    { it.getStatus() == EventTicketStatus.VOIDED },
    { it.getStatus() == EventTicketStatus.SOLD },
    { it.getStatus() == EventTicketStatus.CLAIMED },
    { it.getStatus() == EventTicketStatus.LISTED },
    { it.getStatus() == EventTicketStatus.SENT },
    { it.getStatus() == EventTicketStatus.UPSELL },
    { it.getStatus() == EventTicketStatus.REGULAR },
))
