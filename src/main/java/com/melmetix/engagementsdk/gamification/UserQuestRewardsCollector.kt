/*
 * Fetches the rewards of one user quest each time a user and SDK configuration pair is emitted.
 * Each emit launches a coroutine on the client's UI scope and returns without waiting for it. That
 * coroutine builds the rewards URL and makes an authenticated GET through the client's data
 * client. It stores the full response in the client's userQuestRewardsMap and reports only the
 * reward list, or an error message, through the callback.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixUser
import com.melmetix.engagementsdk.core.exceptionhelpers.safeRemoteApiCall
import com.melmetix.engagementsdk.core.services.network.RequestType
import com.melmetix.engagementsdk.core.services.network.Result
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.HttpUrl.Companion.toHttpUrl

// Fetches the rewards of a user quest for every emitted user/configuration pair
internal class UserQuestRewardsCollector(
    private val client: InternalMelmeTixQuestClient,
    private val callback: MelmeTixCallback<List<UserQuestReward>>,
    private val userQuestId: String,
    private val rewardStatus: QuestRewardStatus?
) :
    FlowCollector<Pair<MelmeTixUser, EngagementSDK.SdkConfiguration>> {
    override suspend fun emit(value: Pair<MelmeTixUser, EngagementSDK.SdkConfiguration>) {
        var userQuestRewardUrl: String? = value.second.userQuestRewardsUrl
        client.uiScope.launch {
            // A configuration without a rewards URL ends at once with a null result and this
            // message, and no request is made.
            if (userQuestRewardUrl == null) {
                callback.onResponse(null, "No More Data")
                return@launch
            }
            // For example, userQuestId abc and a status whose key is k give
            // base?user_quest_id=abc&reward_status=k; with no status, only the first parameter is
            // added.
            userQuestRewardUrl += "?user_quest_id=$userQuestId"
            rewardStatus?.let {
                userQuestRewardUrl += "&reward_status=${it.key}"
            }

            val res = safeRemoteApiCall({
                client.dataClient.remoteCall<UserQuestRewardListResponse>(
                    url = userQuestRewardUrl!!.toHttpUrl(),
                    requestType = RequestType.GET,
                    requestBody = null,
                    accessToken = value.first.accessToken,
                    fullErrorJson = false
                )
            })

            if (res is Result.Success) {
                // The whole paginated response is cached under the quest id, replacing any earlier
                // entry for the same id.
                client.userQuestRewardsMap[userQuestId] = res.data
                callback.onResponse(res.data.results, null)
            } else if (res is Result.Error) {
                // This message is used only when the exception carries no message of its own.
                callback.onResponse(null, res.exception.message ?: "Error in fetching data")
            }
        }
    }
}
