/*
 * Writes an event's posting-detail items to a local file named from the event id.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.datastore.TmxListDataStorage
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody.TmxPostingItem

/**
 * @suppress
 */
internal class FilePostingTicketsLocalRepo(
    private val listDataStorage: TmxListDataStorage<TmxPostingItem>
) : PostingLocalRepository {
    override suspend fun persistTickets(
        tickets: List<TmxPostingItem>,
        eventId: String
    ) {
        // Event id "E1" gives "E1_archtics_postingdetails.ser"; the storage's result is not passed
        // back to the caller.
        val fileName =
            String.format("%s_%s%s", eventId, "archtics_postingdetails", ".ser")
        listDataStorage.storeLatestDataToLocalFile(tickets, fileName)
    }
}
