/*
 * Host variant of the transfer-ticket fetch: the list of ids is joined into one string and sent in
 * a single service call.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody
import com.dranotix.tickets.util.Either
import kotlin.coroutines.cancellation.CancellationException

class TmxHostTicketTransferRepository (private val service: TicketTransferRepository.Service): TicketTransferRepository<List<String>> {
    override suspend fun fetchTransferTickets(input: List<String>): Either<String, List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>> {
        return try {
            // joinToString uses its default ", " separator, so ["a", "b"] is sent as "a, b", and
            // an empty list sends an empty string.
            val transferTicketItems = service.getHostTransferTickets(input.joinToString())
            Either.Data(transferTicketItems)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            // A null message falls back to the exception's toString() text.
            Either.Error(ex.message ?: ex.toString())
        }
    }
}
