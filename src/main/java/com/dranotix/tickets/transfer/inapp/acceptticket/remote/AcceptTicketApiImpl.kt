/*
 * Sends a PATCH that marks an invite as accepted and turns the Volley callback into a suspend
 * call. Gson builds the request body, and TransferInAppNetworkRequest receives callbacks that
 * resume the suspended coroutine. The request is then queued on the shared request queue.
 */
package com.dranotix.tickets.transfer.inapp.acceptticket.remote

import android.content.Context
import com.android.volley.Request
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.transfer.inapp.common.TransferInAppNetworkRequest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

private const val ACCEPTED_STATUS = "accepted"

class AcceptTicketApiImpl(
    private val context: Context,
    private val requestQueue: TmxNetworkRequestQueue
) : AcceptTicketApi {
    /**
     * Suspends until the request finishes. On success the raw response string is returned, and on
     * error the callback's Throwable is thrown in the caller.
     */
    override suspend fun acceptTicket(eventId: String) = suspendCoroutine<String> { continuation ->
        val url =
            "${TmxGlobalConstants.TMX_BASE_URL}${TmxGlobalConstants.TMX_URL_CONFIG}/member/invites/$eventId.json"

        val gson = Gson()
        val jsonBody = JsonObject().apply {
            addProperty("status", ACCEPTED_STATUS)
        }
        val body = gson.toJson(jsonBody)

        TransferInAppNetworkRequest(
            context,
            url,
            successCallback = { response ->
                continuation.resume(response)
            },
            errorCallback = { error ->
                continuation.resumeWithException(error)
            },
            requestBody = body,
            httpMethod = Request.Method.PATCH
        ).also { request -> requestQueue.addNewRequest(request) }
    }
}
