/*
 * Fetches the member's transfer invites over the network and exposes them as a suspend call. It
 * builds the URL from global constants, then queues a tagged request. The request's success
 * callback converts the result with invitesResponsefromJson and mapToData before resuming the
 * coroutine. A conversion failure or a request error cancels the coroutine instead.
 */
package com.dranotix.tickets.transfer.inapp.invites.remote.api

import android.content.Context
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.network.RequestTag
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.transfer.inapp.common.TransferInAppNetworkRequest
import com.dranotix.tickets.transfer.inapp.common.data.model.InvitesDataModel
import com.dranotix.tickets.transfer.inapp.invites.data.remote.InvitesRemote
import com.dranotix.tickets.transfer.inapp.invites.remote.mapper.mapToData
import com.dranotix.tickets.transfer.inapp.invites.remote.model.invitesResponsefromJson
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class InvitesApi(
    private val context: Context,
    private val requestQueue: TmxNetworkRequestQueue
) : InvitesRemote {

    override suspend fun fetchInvites() = suspendCancellableCoroutine<List<InvitesDataModel>> { cont ->
        val url = TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG +
                "/member/invites.json"
        val request = TransferInAppNetworkRequest(
            context,
            url,
            { result ->
                try {
                    // Skips resuming when the caller's coroutine has already been cancelled.
                    if (cont.isActive) {
                        cont.resume(result.invitesResponsefromJson().mapToData())
                    }
                } catch (e: Throwable) {
                    // Any failure in conversion or mapping ends the call with that cause, so the
                    // suspended caller sees the failure. An example is an invite with an empty
                    // events list.
                    cont.cancel(e)
                }
            },
            { error ->
                cont.cancel(error)
            }
        )
        request.setTag(RequestTag.LOAD_INVITES)
        requestQueue.addNewRequest(request)
    }

}
