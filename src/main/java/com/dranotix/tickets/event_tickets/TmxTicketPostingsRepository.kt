/*
 * Loads resale postings for an event through a Retrofit GET on postings/postings, marked with an
 * isArchtics header, and wraps the list in Either.Data. The error text is always empty, so callers
 * cannot tell one failure cause from another.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody
import com.dranotix.tickets.util.Either
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

internal class TmxTicketPostingsRepository(private val service: Service) : TicketPostingsRepository {
    /**
     * A failed request is returned as Either.Error; only cancellation is rethrown.
     */
    override suspend fun fetchPostingTickets(eventId: String?): Either<String, List<TmxPostingDetailsResponseBody.TmxPostingItem>?> {
        return try {
            Either.Data(
                service.getPostingTickets(eventId)
            )
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            Either.Error("")
        }
    }

    interface Service {
        @GET("postings/postings")
        @Headers("isArchtics: true")
        suspend fun getPostingTickets(@Query("event_id") eventId: String?): List<TmxPostingDetailsResponseBody.TmxPostingItem>
    }
}
