/*
 * Fetches an event's secure tickets from the host endpoint. fetchTickets turns the event's host
 * orders into query parameters, calls the Retrofit Service and wraps the body in Either.Data.
 * CancellationException is rethrown so coroutine cancellation still propagates.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.util.Either
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Any thrown exception but cancellation is turned into an Error with an empty message.
 */
internal class HostTicketsFetcherRepository(private val service: Service) : TicketsFetcherRepository {
    override suspend fun fetchTickets(
        eventInfo: TmxEventListModel.EventInfo,
        globalId: String,
        isNfcSupported: Boolean,
        coroutineScope: CoroutineScope
    ): Either<String, TmxEventTicketsResponseBody> = try {
        val params: MutableMap<String, String> = LinkedHashMap()
        val orderIdList: MutableList<String> = ArrayList()
        val legacyOrderIdList: MutableList<String> = ArrayList()
        // A null host order list leaves both lists empty, and orders with a null id are skipped,
        // so the two lists need not line up.
        eventInfo.mHostOrders?.forEach {
            it.mOrderId?.let { id-> orderIdList.add(id) }
            it.mLegacyOrderId?.let { id-> legacyOrderIdList.add(id) }
        }
        // joinToString uses ", " as the separator, so ids A and B become the single value "A, B",
        // and no ids gives an empty string.
        params["orderIds[]"] = orderIdList.joinToString()
        params["tapOrderIds[]"] = legacyOrderIdList.joinToString()
        // The literal "null" is sent when there is no usable series child event id
        params["tapEventIds[]"] = eventInfo.tapEventId.takeIf { !it.isNullOrBlank() && eventInfo.isSeriesChild } ?: "null"
        params["nfcCapableDevice"] = isNfcSupported.toString()
        Either.Data(
            service.getTickets(
                globalId,
                eventInfo.mEventId ?: "",
                params
            )
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Either.Error("")
    }

    /**
     * globalId goes in a header, eventId fills the path segment, and each entry of options becomes
     * a query parameter.
     */
    interface Service {
        @GET("events/securetickets/{eventId}.json")
        suspend fun getTickets(
            @Header("X-Tmx-Global-User-Id") globalId: String,
            @Path("eventId") eventId: String,
            @QueryMap options: Map<String, String>
        ): TmxEventTicketsResponseBody
    }
}
