/*
 * Loads and saves an order's event tickets in a local file whose name both calls build the same
 * way, so equal arguments reach the same file.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.datastore.TmxListDataStorage
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.eventlist.TmxEventListModel

/**
 * @suppress
 */
internal class FileTicketsLocalRepository (
    private val listDataStorage: TmxListDataStorage<EventTicket>
) : TicketsLocalRepository {

    private fun buildFileName(eventInfo: TmxEventListModel.EventInfo, orderId: String, memberId: String, ticketType: String): String {
        // Host events share one "host" part regardless of member id; otherwise dots become dashes,
        // as "a.b" to "a-b".
        val memberIdSubPart = if (eventInfo.mIsHostEvent) "host" else memberId.replace(".", "-")
        // Only a series child with a non-blank tapEventId adds "-X" for id "X"; all else leaves
        // this part empty.
        val subEventIdSubPart = if (eventInfo.isSeriesChild()) eventInfo.tapEventId?.takeIf { it.isNotBlank() }
            ?.let { "-${eventInfo.tapEventId}" } ?: "" else ""
        val oderIdSubPart = orderId.replace("/", "-")
        // Member "a.b", event "E1", order "12/34", no sub-event and type "T" give
        // "a-b_E1_12-34__T_.ser".
        return "${memberIdSubPart}_${eventInfo.mEventId}_${oderIdSubPart}_${subEventIdSubPart}_${ticketType}_.ser"
    }

    override suspend fun loadTickets(eventInfo: TmxEventListModel.EventInfo, orderId: String, memberId: String, ticketType: String): List<EventTicket>? {
        val fileName= buildFileName(eventInfo, orderId, memberId, ticketType)
        return listDataStorage.getLatestKnownDataFromLocalFile(fileName)
    }

    override suspend fun persistTickets(eventInfo: TmxEventListModel.EventInfo, tickets: List<EventTicket>, orderId: String, memberId: String, ticketType: String): Boolean{
        val fileName= buildFileName(eventInfo, orderId, memberId, ticketType)
        return listDataStorage.storeLatestDataToLocalFile(tickets, fileName)
    }
}
