/*
 * Fetches an event's secure tickets through a Retrofit service and wraps the outcome in Either.
 * fetchTickets sends the user id as a header, the event id as a path segment and NFC support as a
 * query flag, and returns Either.Data holding the response body on success.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.util.Either
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

class ArchticsTicketsFetcherRepository(private val service: Service)
    : TicketsFetcherRepository {

    interface Service {
        /**
         * Every call carries the isArchtics header; Retrofit fills {eventId} from the path
         * parameter, so an id of 123 requests events/securetickets/123.json.
         */
        @Headers("isArchtics: true")
        @GET("events/securetickets/{eventId}.json")
        suspend fun getTickets(@Header("X-Tmx-Global-User-Id") globalId: String,
                               @Path("eventId") eventId: String,
                               @Query("nfcCapableDevice") nfcCapableDevice: Boolean
        ): TmxEventTicketsResponseBody
    }

    override suspend fun fetchTickets(
        eventInfo: TmxEventListModel.EventInfo,
        globalId: String,
        isNfcSupported: Boolean,
        coroutineScope: CoroutineScope
    ): Either<String, TmxEventTicketsResponseBody> {
        // Any exception other than cancellation becomes Either.Error with an empty message, so callers cannot tell
        // failures apart. A null event id is sent as an empty path segment.
        return try {
            Either.Data(service.getTickets(globalId, eventInfo.mEventId ?: "", isNfcSupported))
        } catch (exception: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of becoming an error value.
            throw exception
        } catch (exception: Exception) {
            Either.Error("")
        }
    }
}
