/*
 * Fetches Archtics transfer-ticket details for one input string and wraps the outcome in Either.
 * Cancellation is rethrown so coroutine cancellation still propagates; any other exception becomes
 * Either.Error with its message, or empty text when that message is null.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody
import com.dranotix.tickets.util.Either
import kotlin.coroutines.cancellation.CancellationException

class TmxArchticsTicketTransferRepository (private val service: TicketTransferRepository.Service): TicketTransferRepository<String> {

    override suspend fun fetchTransferTickets(
        input: String
    ): Either<String, List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>> {
        return try {
            val transferTicketItems = service.getArchticsTransferTickets(input)
            Either.Data(transferTicketItems)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            Either.Error(ex.message.orEmpty())
        }
    }
}
