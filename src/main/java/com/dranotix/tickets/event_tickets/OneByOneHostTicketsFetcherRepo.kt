/*
 * Loads an event's tickets by sending one request per host order, all started concurrently in the
 * caller's coroutine scope, and merges the successful responses into one body. fetchTickets builds
 * each order's query map and collects the deferred calls. makeGetTicketsCallAsync turns each
 * call's outcome into an Either, so the merge only handles values, never exceptions.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.util.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class OneByOneHostTicketsFetcherRepo(
    private val service: HostTicketsFetcherRepository.Service,
) : TicketsFetcherRepository {
    override suspend fun fetchTickets(
        eventInfo: TmxEventListModel.EventInfo,
        globalId: String,
        isNfcSupported: Boolean,
        coroutineScope: CoroutineScope,
    ): Either<String, TmxEventTicketsResponseBody> {
        val deferredList = mutableListOf<Deferred<Either<String, TmxEventTicketsResponseBody>>>()

        // When the host orders are null or empty, no request is sent, the response list stays
        // empty, and an empty response body is returned as Data.
        eventInfo.mHostOrders?.forEach { order ->
            val queries = mutableMapOf<String, String>().also { map ->
                map["orderIds[]"] = order.mOrderId ?: ""
                map["tapOrderIds[]"] = order.mLegacyOrderId ?: ""

                // The literal "null" is sent when there is no usable series tap event id
                map["tapEventIds[]"] =
                    eventInfo.tapEventId?.takeIf { it.isNotBlank() && eventInfo.isSeriesChild() }
                        ?: "null"

                map["nfcCapableDevice"] = isNfcSupported.toString()
            }

            deferredList.add(
                makeGetTicketsCallAsync(
                    globalId,
                    eventInfo.mEventId ?: "",
                    queries,
                    coroutineScope
                )
            )
        }

        // awaitAll keeps the list's order, so the responses line up with mHostOrders and
        // errors.first() below belongs to the earliest failing order.
        val responseList = deferredList.awaitAll()
        val finalResponse = TmxEventTicketsResponseBody()
        // Failed orders are dropped; the result is Data unless every request failed.
        val errors = mutableListOf<String>()
        responseList.forEach {
            it.wrap({ error ->
                // Error responses are skipped from the merge but recorded
                errors.add(error)
            }, { response ->
                response.tickets?.also { ticketResponse ->
                    finalResponse.tickets?.addAll(ticketResponse)
                }
                response.voidedOrders?.also { orderResponse ->
                    finalResponse.voidedOrders?.addAll(orderResponse)
                }
                response.pollingOrders?.also { pollingResponse ->
                    finalResponse.pollingOrders?.addAll(pollingResponse)
                }
                finalResponse
            })
        }
        // For example, three orders with two failures give Data holding only the one success's
        // items, while three failures out of three give Error with the first message. The
        // isNotEmpty check stops zero orders from counting as all failed and calling first() on an
        // empty list.
        if (responseList.isNotEmpty() && errors.size == responseList.size) {
            return Either.Error(errors.first())
        }
        return Either.Data(finalResponse)
    }

    private fun makeGetTicketsCallAsync(
        globalId: String,
        eventId: String,
        queries: Map<String, String>,
        coroutineScope: CoroutineScope,
    ) =
        coroutineScope.async {
            // Every order uses the same globalId and eventId; only the query map differs.
            try {
                Either.Data(
                    service.getTickets(
                        globalId,
                        eventId,
                        queries,
                    )
                )
            } catch (e: Exception) {
                // Every failure is caught here, so awaitAll never throws because of one order, and
                // the exception message is kept.
                Either.Error(e.message ?: "")
            }
        }
}
