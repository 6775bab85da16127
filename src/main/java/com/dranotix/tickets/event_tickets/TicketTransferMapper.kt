/*
 * Builds one EventTicket per transfer detail item, keeping input order. Each row combines
 * event-wide streaming, host and Tmtt flags from EventInfo with the transfer's own date, id,
 * recipient, order, location and ticket count. The seat label becomes a start-end range when an
 * end seat is present. The transfer status text comes from the item's status.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody

class TicketTransferMapper {

    /**
     * Only the exact lowercase statuses "complete" and "pending" set a status; any other value
     * leaves mTransferStatus as the new ticket already had it.
     */
    private fun applyTransferStatus(
        ticket: EventTicket,
        transferItem: TmxTransferDetailsResponseBody.TmxTransferDetailItem
    ) {
        if ("complete" == transferItem.getStatus()) {
            ticket.mTransferStatus = "TRANSFER COMPLETE"
        }
        if ("pending" == transferItem.getStatus()) {
            ticket.mTransferStatus = "TRANSFER PENDING"
        }
    }

    fun map(
        eventInfo: TmxEventListModel.EventInfo,
        transferItemList: MutableList<TmxTransferDetailsResponseBody.TmxTransferDetailItem>
    ): MutableList<TmxEventTicketsResponseBody.EventTicket> {
        val tickets = mutableListOf<TmxEventTicketsResponseBody.EventTicket>()
        transferItemList.forEach { transferItem ->
            val eventTicket = EventTicket()
            eventTicket.mTransferDate = transferItem.getTransferDate()
            eventTicket.mTransferId = transferItem.getTransferId()
            eventTicket.setRecipient(transferItem.getRecipient())
            eventTicket.mStreamingEvent = eventInfo.mStreamingEvent
            eventTicket.mIsHostTicket = eventInfo.mIsHostEvent
            eventTicket.mUseTmtt = eventInfo.mUseTmtt
            eventTicket.mRefOrderId = transferItem.getRefOrderId()

            eventTicket.mSectionLabel = transferItem.getSectionLabel()
            eventTicket.mRowLabel = transferItem.getRowLabel()
            val endSeatNumber = transferItem.getEndSeatNumber()
            // A blank end seat is treated the same as a null one.
            endSeatNumber?.let { notNullEndSeatNumber ->
                if (notNullEndSeatNumber.isBlank()) null else endSeatNumber
            }?.let {
                // The assignment makes this lambda return Unit, which is not null, so the run
                // branch below runs only when the end seat is null or blank. For example, start
                // "3" and end "6" give "3-6".
                eventTicket.mSeatLabel =
                    "${transferItem.getStartSeatNumber()}-${transferItem.getEndSeatNumber()}"
            } ?: run {
                eventTicket.mSeatLabel = "${transferItem.getStartSeatNumber()}"
            }
            // Ticket count is recorded per transfer, so one row can stand for several tickets.
            eventTicket.mTransferSentCount = transferItem.getTicketCount()
            applyTransferStatus(eventTicket, transferItem)

            tickets.add(eventTicket)
        }
        return tickets
    }
}
