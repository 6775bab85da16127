/*
 * Turns resale posting items into EventTicket rows, at most one row per posting item, keeping
 * input order. Most fields come from the first ticket of each posting. Items with no tickets are
 * dropped, as are items whose first ticket is AVAILABLE.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody

class TicketPostingMapper {

    fun map(postingItemList: List<TmxPostingDetailsResponseBody.TmxPostingItem>): MutableList<TmxEventTicketsResponseBody.EventTicket> {
        val tickets = mutableListOf<TmxEventTicketsResponseBody.EventTicket>()
        postingItemList.forEach { postingItem ->
            val posting = postingItem.getTickets()
            if (posting.isNullOrEmpty()) return@forEach

            val ticket = posting.first()
            // Only the first ticket's status decides whether the whole posting is skipped.
            val isAvailable = "AVAILABLE" == ticket?.postingStatus
            if (isAvailable) return@forEach

            val eventTicket = EventTicket()
            eventTicket.mPostingId = postingItem.getPostingId()
            // The row keeps its own copy of the posting item, built through its constructor.
            eventTicket.mPosting = TmxPostingDetailsResponseBody.TmxPostingItem(postingItem)

            eventTicket.mSectionLabel = ticket.sectionLabel
            eventTicket.mRowLabel = ticket.rowLabel
            eventTicket.mOrderId = ticket.orderId
            eventTicket.mTicketType = ticket.ticketType
            // A non-null ticket posting id replaces the item-level id set earlier.
            ticket.postingId?.let { eventTicket.mPostingId = it }
            eventTicket.mTicketPrice = ticket.ticketPrice
            eventTicket.mIsHostTicket = ticket.isHostTicket
            eventTicket.mTicketId = ticket.ticketId
            eventTicket.mSeatPostingId = ticket.seatPostingId

            // For several tickets the seat label spans first to last, so seats "5" and "8" give
            // "5-8". Barcode, render and transfer status are copied only for a single ticket.
            if (posting.size > 1) {
                eventTicket.mSeatLabel = "${ticket.seatLabel}-${posting.last().seatLabel}"
            } else {
                eventTicket.mSeatLabel = ticket.seatLabel
                eventTicket.setBarcode(ticket.barcode)
                eventTicket.setBarcodeUrl(ticket.barcodeUrl)
                eventTicket.mRenderStatus = ticket.renderStatus
                eventTicket.mTransferStatus = ticket.transferStatus
            }

            // "NOT AVAILABLE" is shown as "POSTED", and every other status, null included, passes
            // through unchanged.
            eventTicket.mPostingStatus =
                if ("NOT AVAILABLE" == ticket.postingStatus) "POSTED" else ticket.postingStatus


            tickets.add(eventTicket)
        }
        return tickets
    }
}
