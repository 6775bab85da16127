/*
 * Reacts to each emitted user and SDK configuration pair by building a user-quests URL and
 * launching the fetch on the quest client's UI scope. The first page, or any options with no
 * cached result yet, starts from the configuration's URL template. Later pages follow the
 * pagination URL of the result that fetchUserQuests cached in userQuestResultMap under the same
 * request options.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixUser
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.core.data.models.LLPaginatedResult
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class UserQuestsCollector(
    val client: InternalMelmeTixQuestClient,
    private val requestOptions: GetUserQuestsRequestOptions,
    val pagination: MelmeTixPagination,
    val melmeTixCallback: MelmeTixCallback<LLPaginatedResult<UserQuest>>
) : FlowCollector<Pair<MelmeTixUser, EngagementSDK.SdkConfiguration>> {
    override suspend fun emit(value: Pair<MelmeTixUser, EngagementSDK.SdkConfiguration>) {
        val (_, config) = value

        val fetchUrl = if (client.userQuestResultMap.get(requestOptions) == null ||
            pagination == MelmeTixPagination.FIRST
        ) {
            config.userQuestsUrlTemplate
        } else {
            val data = client.userQuestResultMap.get(requestOptions)
            data?.getPaginationUrl(pagination)
        }
        // The explicit profile ID wins over the current user's id; when no URL is available, the
        // callback gets null data with "No More Data" and no request is made.
        val urlString = fetchUrl?.replace("{profile_id}", requestOptions.profileID ?: value.first.id) ?: kotlin.run {
            melmeTixCallback.onResponse(null, "No More Data")
            return
        }
        // Filters become query parameters, with one id parameter per user quest ID; a string that
        // does not parse leaves requestURL null.
        val requestURL = urlString.toHttpUrlOrNull()?.let {
            it.newBuilder().let { builder ->
                builder.addQueryParameter("client_id", value.second.clientId)
                requestOptions.userQuestIds.forEach { id -> builder.addQueryParameter("id", id) }
                requestOptions.status?.apply {
                    builder.addQueryParameter("status", name)
                }
                requestOptions.rewardStatus?.apply {
                    builder.addQueryParameter("rewards_status", name)
                }
                requestOptions.questId?.apply {
                    builder.addQueryParameter("quest_id", this)
                }
                val build = builder.build()
                build.toUrl().toString()
            }
        }

        // Launched rather than awaited, so emit returns before the request finishes and the
        // outcome reaches the caller only through the callback.
        client.uiScope.launch {
            fetchUserQuests(client, requestURL, value, requestOptions, melmeTixCallback)
        }
    }
}
