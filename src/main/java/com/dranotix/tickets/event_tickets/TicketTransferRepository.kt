package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody
import com.dranotix.tickets.util.Either
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/** Fetches the transfer details of an event; T is what the event is looked up by. */
interface TicketTransferRepository<T> {
    suspend fun fetchTransferTickets(input: T): Either<String, List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>>

    interface Service {
        /** Archtics transfers of one event (TransferUrlUtils.createArchticsTransferDetailsUrl). */
        @GET("transfers.json")
        @Headers("isArchtics: true")
        suspend fun getArchticsTransferTickets(@Query("eventId") eventId: String): List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>

        /** Host transfers of the given comma-separated order ids. */
        @GET("transfers.json")
        suspend fun getHostTransferTickets(@Query("orderIds") orderIds: String): List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>
    }
}
