/*
 * Fetches one event's details over the shared network request queue and exposes the result as a
 * suspend call. suspendCoroutine wraps the queue's callbacks. A successful response is parsed and
 * mapped into a data model, and the coroutine resumes with it. A request error resumes the
 * coroutine by throwing that error to the caller.
 */
package com.dranotix.tickets.transfer.inapp.details.remote

import android.content.Context

import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.transfer.inapp.common.TransferInAppNetworkRequest
import com.dranotix.tickets.transfer.inapp.details.data.model.EventDetailsDataModel
import com.dranotix.tickets.transfer.inapp.details.data.remote.EventDetailsRemote

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class EventDetailsApi constructor(
    private val context: Context,
    private val requestQueue: TmxNetworkRequestQueue
) : EventDetailsRemote {
    override suspend fun fetchEventDetails(eventId: String): EventDetailsDataModel =
        suspendCoroutine {
            // For eventId "123", the URL ends in "/events/eventDetails/123.json", after the base
            // and config parts.
            val url =
                TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + API_PATH + "$eventId$API_PATH_EXTENSION"
            requestQueue.addNewRequest(
                TransferInAppNetworkRequest(
                    context,
                    url,
                    { response ->
                        it.resume(
                            eventDetailsFromJson(response)
                                .mapToData(context)
                        )
                    },
                    { error -> it.resumeWithException(error) }
                )
            )
        }

    private companion object {
        const val API_PATH = "/events/eventDetails/"
        const val API_PATH_EXTENSION = ".json"
    }
}
