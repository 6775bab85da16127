package com.dranotix.tickets.transfer.inapp.acceptticket.remote

/** Accepts an invite on the server; the answer is the response body. */
interface AcceptTicketApi {
    suspend fun acceptTicket(eventId: String): String
}
