/*
 * Starts a quest for the user each time a user and configuration pair is emitted. It POSTs
 * {"quest_id": questId} to fetchUrl, or to the configuration's userQuestsUrl when fetchUrl is
 * null, with the user's access token. The parsed UserQuest result is handed to the callback
 * through processResult.
 */
package com.melmetix.engagementsdk.gamification

import com.google.gson.JsonObject
import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixUser
import com.melmetix.engagementsdk.core.services.network.RequestType
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** Starts a quest for the user; the answer is the new user quest. */
internal class StartQuestCollector(
    private val fetchUrl: String?,
    private val client: InternalMelmeTixQuestClient,
    private val melmeTixCallback: MelmeTixCallback<UserQuest>,
    private val questId: String
) : FlowCollector<Pair<MelmeTixUser, EngagementSDK.SdkConfiguration>> {
    override suspend fun emit(value: Pair<MelmeTixUser, EngagementSDK.SdkConfiguration>) {
        // No template substitution is done here; only a null from both sources stops the call.
        val url = fetchUrl ?: value.second.userQuestsUrl
        // emit returns once the coroutine is launched; the request and the callback both happen on
        // the client's uiScope.
        client.uiScope.launch {
            if (url == null) {
                melmeTixCallback.onResponse(null, "No user quests URL")
                return@launch
            }
            val body = JsonObject().apply { addProperty("quest_id", questId) }
                .toString().toRequestBody("application/json".toMediaType())
            melmeTixCallback.processResult(
                client.dataClient.remoteCall<UserQuest>(url, RequestType.POST, body, value.first.accessToken)
            )
        }
    }
}
