/*
 * Writes an event's Archtics transfer-detail items to a local file named from the event id.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.datastore.TmxListDataStorage
import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody.TmxTransferDetailItem

/**
 * @suppress
 */
internal class FileArchticsTransferLocalRepo(
    private val listDataStorage: TmxListDataStorage<TmxTransferDetailItem>
) : TransferLocalRepository {
    override suspend fun persistTickets(
        tickets: List<TmxTransferDetailItem>,
        eventId: String
    ) {
        // Event id "E1" gives "E1_archtics_transferdetails.ser"; the storage's result is not
        // passed back to the caller.
        val fileName =
            String.format("%s_%s%s", eventId, "archtics_transferdetails", ".ser")
        listDataStorage.storeLatestDataToLocalFile(tickets, fileName)
    }
}
