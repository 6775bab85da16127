/*
 * Claims a user quest's rewards each time a user and SDK configuration pair is emitted. emit
 * builds the URL from the configuration's user quest detail template. It then launches a coroutine
 * on the client's uiScope and returns without waiting. That coroutine sends a PATCH with the
 * user's access token and passes the parsed UserQuest result to the callback through
 * processResult.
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

/** Marks the rewards of a user quest as claimed; the answer is the updated user quest. */
internal class ClaimRewardsCollector(
    private val userQuestID: String,
    private val client: InternalMelmeTixQuestClient,
    private val melmeTixCallback: MelmeTixCallback<UserQuest>
) : FlowCollector<Pair<MelmeTixUser, EngagementSDK.SdkConfiguration>> {
    override suspend fun emit(value: Pair<MelmeTixUser, EngagementSDK.SdkConfiguration>) {
        // replace puts userQuestID in place of the {user_quest_id} placeholder; a configuration
        // without the template leaves url null.
        val url = value.second.userQuestDetailUrlTemplate?.replace("{user_quest_id}", userQuestID)
        client.uiScope.launch {
            // A missing URL is not thrown; the callback gets null data and this message, from
            // inside uiScope like the normal path.
            if (url == null) {
                melmeTixCallback.onResponse(null, "No user quest URL")
                return@launch
            }
            // The body only sets rewards_status to the key of QuestRewardStatus.CLAIMED, which is
            // "claimed".
            val body = JsonObject().apply { addProperty("rewards_status", QuestRewardStatus.CLAIMED.key) }
                .toString().toRequestBody("application/json".toMediaType())
            melmeTixCallback.processResult(
                client.dataClient.remoteCall<UserQuest>(url, RequestType.PATCH, body, value.first.accessToken)
            )
        }
    }
}
