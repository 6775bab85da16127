/*
 * Shares a ticket id through a single process-wide object. A sender calls sendTicketId, and
 * observers read the latest id from the LiveData that getTicketId returns. handler can be replaced
 * and defaults to the LiveData-backed implementation.
 */
package com.dranotix.tickets.event_tickets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object TicketGoogleBinding {
    var handler: HandleTicket = LiveTicketIdHandler()

    interface HandleTicket {
        fun sendTicketId(ticketId: String)
        fun getTicketId(): LiveData<String>
    }

    private class LiveTicketIdHandler : HandleTicket {
        private val ticketIdLiveData = MutableLiveData<String>()

        override fun sendTicketId(ticketId: String) {
            // This assignment calls LiveData's setValue, which must run on the main thread.
            ticketIdLiveData.value = ticketId
        }

        override fun getTicketId(): LiveData<String> {
            return ticketIdLiveData
        }
    }
}
