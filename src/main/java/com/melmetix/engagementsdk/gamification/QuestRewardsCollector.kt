/*
 * Fetches one quest's rewards for each emitted user and configuration pair. emit adds quest_id to
 * the configuration's rewards URL, and a coroutine on uiScope GETs it with the user's token. A
 * successful page is stored in the client's questRewardsMap under the quest id, replacing any
 * earlier one. Only its results list reaches the callback, while an error passes on just its
 * exception message.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixUser
import com.melmetix.engagementsdk.core.services.network.RequestType
import com.melmetix.engagementsdk.core.services.network.Result
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** Fetches the rewards of a quest and keeps the answer under the quest's id. */
internal class QuestRewardsCollector(
    private val client: InternalMelmeTixQuestClient,
    private val melmeTixCallback: MelmeTixCallback<List<QuestReward>>,
    private val questId: String
) : FlowCollector<Pair<MelmeTixUser, EngagementSDK.SdkConfiguration>> {
    override suspend fun emit(value: Pair<MelmeTixUser, EngagementSDK.SdkConfiguration>) {
        // A missing or unparseable questRewardsUrl gives null; otherwise questId is appended as an
        // encoded quest_id query parameter, keeping any existing ones.
        val url = value.second.questRewardsUrl?.toHttpUrlOrNull()?.newBuilder()
            ?.addQueryParameter("quest_id", questId)?.build()
        client.uiScope.launch {
            if (url == null) {
                // A missing URL is reported with the same "No More Data" text that QuestsCollector
                // uses when paging runs out.
                melmeTixCallback.onResponse(null, "No More Data")
                return@launch
            }
            val result = client.dataClient.remoteCall<QuestRewardListResponse>(
                url, RequestType.GET, accessToken = value.first.accessToken
            )
            when (result) {
                is Result.Success -> {
                    // The page is cached before the callback runs, so a caller reading
                    // questRewardsMap from the callback sees it.
                    client.questRewardsMap[questId] = result.data
                    melmeTixCallback.onResponse(result.data.results, null)
                }
                is Result.Error -> melmeTixCallback.onResponse(null, result.exception.message)
            }
        }
    }
}
