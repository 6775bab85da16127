/*
 * Fetches one page of user quests with the user's access token and passes every result to the
 * callback, success or error. A successful page is also cached under its request options for later
 * pagination.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixUser
import com.melmetix.engagementsdk.core.data.models.LLPaginatedResult
import com.melmetix.engagementsdk.core.services.network.RequestType
import com.melmetix.engagementsdk.core.services.network.Result
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import okhttp3.HttpUrl.Companion.toHttpUrl

internal suspend fun fetchUserQuests(
    client: InternalMelmeTixQuestClient,
    fetchUrl: String?,
    pair: Pair<MelmeTixUser, EngagementSDK.SdkConfiguration>,
    requestOptions: GetUserQuestsRequestOptions,
    melmeTixCallback: MelmeTixCallback<LLPaginatedResult<UserQuest>>
) {
    val result = client.dataClient.remoteCall<LLPaginatedResult<UserQuest>>(
        url = (fetchUrl ?: "").toHttpUrl(), RequestType.GET, accessToken = pair.first.accessToken
    )
    // Only a success replaces the cached page, and an error keeps the earlier page for these
    // options.
    if (result is Result.Success) {
        client.userQuestResultMap.put(requestOptions, result.data)
    }
    melmeTixCallback.processResult(result)
}
