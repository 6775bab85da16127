/*
 * Fetches one page of quests per emitted user and configuration pair. It keeps the last successful
 * page for each GetQuestsRequestOptions in the client's questResultMap, so that NEXT and PREVIOUS
 * can follow that page's links. The URL is chosen in emit, and the GET runs later in a coroutine
 * on uiScope. The result then goes to the callback through processResult.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixUser
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.core.data.models.LLPaginatedResult
import com.melmetix.engagementsdk.core.services.network.RequestType
import com.melmetix.engagementsdk.core.services.network.Result
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Fetches a page of quests for every emitted user/configuration pair: the first page from the
 * quests URL, or the next or previous link of the page last fetched with the same options.
 */
internal class QuestsCollector(
    private val fetchUrl: String?,
    private val client: InternalMelmeTixQuestClient,
    private val requestOptions: GetQuestsRequestOptions,
    private val pagination: MelmeTixPagination,
    private val melmeTixCallback: MelmeTixCallback<LLPaginatedResult<Quest>>
) : FlowCollector<Pair<MelmeTixUser, EngagementSDK.SdkConfiguration>> {
    override suspend fun emit(value: Pair<MelmeTixUser, EngagementSDK.SdkConfiguration>) {
        // GetQuestsRequestOptions is a data class, so options with equal id lists share one cached
        // page.
        val cached = client.questResultMap[requestOptions]
        // fetchUrl always wins. With no cached page or with FIRST, the first page is built from
        // questsUrl. Otherwise NEXT takes the cached page's next link and PREVIOUS its previous
        // link.
        val pageUrl = fetchUrl ?: if (cached == null || pagination == MelmeTixPagination.FIRST) {
            value.second.questsUrl?.toHttpUrlOrNull()?.newBuilder()?.apply {
                addQueryParameter("client_id", value.second.clientId)
                // Each id becomes its own repeated id parameter, so ids a and b give
                // client_id=…&id=a&id=b; an empty list adds none and asks for every quest.
                requestOptions.questIds.forEach { addQueryParameter("id", it) }
            }?.build()?.toString()
        } else {
            // On the last page next is null, so pageUrl is null and the callback gets "No More
            // Data" without a request.
            cached.getPaginationUrl(pagination)
        }
        client.uiScope.launch {
            if (pageUrl == null) {
                melmeTixCallback.onResponse(null, "No More Data")
                return@launch
            }
            val result = client.dataClient.remoteCall<LLPaginatedResult<Quest>>(
                pageUrl, RequestType.GET, accessToken = value.first.accessToken
            )
            if (result is Result.Success) {
                // Only a success replaces the cached page, so after an error NEXT still starts
                // from the last good page.
                client.questResultMap[requestOptions] = result.data
            }
            melmeTixCallback.processResult(result)
        }
    }
}
