/*
 * Fetches paginated redemption keys and marks single keys as redeemed over HTTP, reporting each
 * result through a callback. Every request runs in the SDK coroutine scope. URLs come from the
 * configuration in the user/configuration flow, and the access token comes from the user in the
 * same pair. Key pages are cached per request-options value, so later non-first pagination calls
 * can follow the stored page's links. Both redeem paths fill a URL template and hand it to a
 * shared PATCH helper.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixUser
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.core.data.models.LLPaginatedResult
import com.melmetix.engagementsdk.core.services.network.EngagementDataClientImpl
import com.melmetix.engagementsdk.core.services.network.RequestType
import com.melmetix.engagementsdk.core.services.network.Result
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

internal class InternalDigitalGoodsClient(
    private val configurationUserPairFlow: Flow<Pair<MelmeTixUser, EngagementSDK.SdkConfiguration>>,
    private val dataClient: EngagementDataClientImpl,
    private val sdkScope: CoroutineScope
) : MelmeTixDigitalGoodsClient {

    /**
     * The key is the options object, and null means unfiltered. Each entry holds the last page
     * fetched successfully for that key, and getRedemptionKeys reads it to find pagination URLs.
     */
    internal var redemptionCodesPageMap = mutableMapOf<GetRedemptionKeyRequestOptions?, LLPaginatedResult<RedemptionKey>>()

    override fun getRedemptionKeys(melmeTixPagination: MelmeTixPagination, melmeTixCallback: MelmeTixCallback<LLPaginatedResult<RedemptionKey>>) {
        getRedemptionKeys(melmeTixPagination, null, melmeTixCallback)
    }

    override fun getRedemptionKeys(melmeTixPagination: MelmeTixPagination, requestParams: GetRedemptionKeyRequestOptions?, melmeTixCallback: MelmeTixCallback<LLPaginatedResult<RedemptionKey>>) {
        var fetchUrl: String? = null
        sdkScope.launch {
            // The cached page is used only when one exists for these exact options and the caller
            // is not asking for FIRST. Otherwise the request starts again from the configured base
            // URL.
            if (redemptionCodesPageMap[requestParams] != null && melmeTixPagination != MelmeTixPagination.FIRST) {
                fetchUrl = redemptionCodesPageMap[requestParams]?.getPaginationUrl(melmeTixPagination)
            } else {
                configurationUserPairFlow.collect {
                    fetchUrl = it.second.redemptionKeysUrl
                }
            }
            // The URL is null if the configuration has no URL or the cached page has no link for
            // the requested direction. The caller then gets a null result with a message instead
            // of a request.
            if (fetchUrl == null) {
                melmeTixCallback.onResponse(
                    null,
                    "No more data"
                )
            } else {
                configurationUserPairFlow.collect {

                    // When options are given, their status name is added as a "status" query
                    // parameter. If the URL cannot be parsed, the chain yields null and the call
                    // below receives an empty string.
                    fetchUrl = fetchUrl?.toHttpUrlOrNull()?.newBuilder()?.apply {
                        requestParams?.let {
                            addQueryParameter("status", it.status.name)
                        }
                    }?.build()?.toUrl()?.toString()

                    val userResult = dataClient.remoteCall<LLPaginatedResult<RedemptionKey>>(
                        fetchUrl ?: "",
                        RequestType.GET,
                        null,
                        it.first.accessToken
                    )
                    // Only successful responses replace the cached page, so a failed request
                    // leaves the earlier page in place for the next pagination call.
                    if (userResult is Result.Success) {
                        redemptionCodesPageMap[requestParams] = userResult.data
                    }
                    melmeTixCallback.processResult(userResult)
                }
            }
        }
    }

    override fun redeemKeyWithId(redemptionKeyId: String, melmeTixCallback: MelmeTixCallback<RedemptionKey>) {
        var fetchUrl: String? = null
        sdkScope.launch {
            configurationUserPairFlow.collect {
                // The "{redemption_key_id}" placeholder is replaced with the given id. A missing
                // template leaves the URL null, and internalRedeemCode then answers "No more
                // data".
                fetchUrl =
                    it.second.redemptionKeyDetailUrlTemplate?.replace(
                        "{redemption_key_id}",
                        redemptionKeyId
                    )
            }
            internalRedeemCode(fetchUrl, melmeTixCallback)
        }
    }

    override fun redeemKeyWithCode(code: String, melmeTixCallback: MelmeTixCallback<RedemptionKey>) {
        var fetchUrl: String? = null
        sdkScope.launch {
            configurationUserPairFlow.collect {
                fetchUrl =
                    it.second.redemptionKeyDetailByCodeUrlTemplate?.replace("{code}", code)
            }
            internalRedeemCode(fetchUrl, melmeTixCallback)
        }
    }

    /**
     * Both redeem methods use this helper. It only receives the URL already built from a template.
     */
    private suspend fun internalRedeemCode(fetchUrl: String?, melmeTixCallback: MelmeTixCallback<RedemptionKey>) {
        if (fetchUrl == null) {
            melmeTixCallback.onResponse(
                null,
                "No more data"
            )
        } else {
            configurationUserPairFlow.collect {
                // The PATCH sends a fixed JSON body that sets status to "redeemed". It is
                // authorised with the token of the user in the current flow emission.
                val userResult = dataClient.remoteCall<RedemptionKey>(
                    fetchUrl ?: "",
                    RequestType.PATCH,
                    "{\"status\":\"redeemed\"}".toRequestBody("application/json".toMediaTypeOrNull()),
                    it.first.accessToken
                )
                melmeTixCallback.processResult(userResult)
            }
        }
    }
}
