/*
 * Checks the list extensions that pick send-eligible and sell-eligible tickets from orders. It
 * also checks AvailablePostingTransferMapper's split of tickets into postable and transferable
 * lists. Status strings appear in mixed case, and the expected results accept a lowercase
 * "available".
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Which tickets the send and sell buttons offer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TicketEligibilityTest {

    /**
     * Builds an EventTicket with only its id, transfer status and posting status set.
     */
    private fun ticket(id: String, transfer: String?, posting: String?) = EventTicket().apply {
        mTicketId = id
        mTransferStatus = transfer
        mPostingStatus = posting
    }

    @Test
    fun sendOffersOnlyOrdersWithTransferableTickets() {
        val orders = listOf(
            OrderData(null, listOf(ticket("a", "available", null), ticket("b", "TRANSFER PENDING", "AVAILABLE"))),
            OrderData(null, listOf(ticket("c", null, "AVAILABLE")))
        )

        // The second order has no ticket with an available transfer status and is dropped
        // entirely; the first keeps only "a".
        val send = orders.filterByTransferElegible()
        assertEquals(listOf(listOf("a")), send.map { order -> order.tickets.map { it.mTicketId } })

        // Both orders stay for resale, each trimmed to its ticket with posting status "AVAILABLE";
        // "b" counts even though its transfer is pending.
        val sell = orders.filterByResaleElegible()
        assertEquals(listOf(listOf("b"), listOf("c")), sell.map { order -> order.tickets.map { it.mTicketId } })
    }

    @Test
    fun fetchedTicketsSplitIntoPostableAndTransferable() {
        // "c", with status "SENT" and no posting status, lands in neither list; "a" is already
        // posted, so it is only transferable.
        val split = AvailablePostingTransferMapper().getAvailablePostingTransferTickets(
            listOf(ticket("a", "AVAILABLE", "POSTED"), ticket("b", null, "available"), ticket("c", "SENT", null))
        )
        assertEquals(listOf("b"), split.postingTickets.map { it.mTicketId })
        assertEquals(listOf("a"), split.transferTickets.map { it.mTicketId })
    }
}
