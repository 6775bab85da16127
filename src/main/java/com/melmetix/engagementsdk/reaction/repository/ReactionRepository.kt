/*
 * Turns each reaction request into an OkHttp url, adds the filters and body it needs, and sends it
 * through dataClient with the user's access token inside safeRemoteApiCall, which answers a
 * Result. The list and detail of reaction spaces use the urls this repository was built with. User
 * reactions and counts use a url the caller passes, either a first page or a page link from an
 * earlier answer. establishReactionSpaceConnection builds the PubNub client from the same user's
 * settings.
 */
package com.melmetix.engagementsdk.reaction.repository

import com.google.gson.JsonObject
import com.melmetix.engagementsdk.core.data.models.LLPaginatedResult
import com.melmetix.engagementsdk.core.data.respository.BaseRepository
import com.melmetix.engagementsdk.core.exceptionhelpers.safeRemoteApiCall
import com.melmetix.engagementsdk.core.services.network.RequestType
import com.melmetix.engagementsdk.core.services.network.Result
import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.engagementsdk.reaction.models.ReactionSpaceListResponse
import com.melmetix.engagementsdk.reaction.models.TargetUserReactionCount
import com.melmetix.engagementsdk.reaction.models.UserReaction
import com.melmetix.engagementsdk.reaction.services.pubnub.PubnubReactionClient
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The reaction spaces and user reactions of one user, read and written with the user's token, and
 * the PubNub connection that tells of changes to them.
 */
internal class ReactionRepository(
    private val accessToken: String?,
    private val clientId: String,
    private val reactionSpacesUrl: String?,
    private val reactionSpaceDetailUrlTemplate: String?,
    private val pubnubKey: String?,
    private val pubnubHeartbeatInterval: Int,
    private val pubNubPresenceTimeout: Int,
    private val userId: String
) : BaseRepository() {

    suspend fun getListOfReactionSpaces(targetGroupId: String?): Result<ReactionSpaceListResponse> = safeRemoteApiCall({
        // Needs reactionSpacesUrl set to a valid http or https url; the !! and toHttpUrl throw
        // otherwise.
        val url = reactionSpacesUrl!!.toHttpUrl().newBuilder()
            .addQueryParameter("client_id", clientId)
            .apply {
                // With a null targetGroupId no target_group_id parameter is sent, so the answer
                // covers all of the client's spaces.
                targetGroupId?.let { addQueryParameter("target_group_id", it) }
            }.build()
        dataClient.remoteCall<ReactionSpaceListResponse>(url, RequestType.GET, accessToken = accessToken)
    })

    suspend fun reactionSpaceDetail(reactionSpaceId: String): Result<ReactionSpace> = safeRemoteApiCall({
        // replace swaps every occurrence of REACTION_SPACE_ID, so a template ending in
        // /reaction-spaces/{reaction_space_id}/ with id s1 becomes /reaction-spaces/s1/.
        reactionSpaceDetailRemoteCall(
            reactionSpaceDetailUrlTemplate!!.replace(REACTION_SPACE_ID, reactionSpaceId).toHttpUrl(),
            RequestType.GET,
            null,
            accessToken,
            dataClient,
            false
        )
    })

    suspend fun addUserReaction(
        userReactionsUrl: String,
        reactionSpaceId: String,
        targetId: String,
        reactionId: String,
        customData: String?
    ): Result<UserReaction> = safeRemoteApiCall({
        // For space s1, target t1, reaction r1 and no customData, the body is
        // {"reaction_space_id":"s1","target_id":"t1","reaction_id":"r1"}; a null customData leaves
        // the key out rather than sending null.
        val body = JsonObject().apply {
            addProperty("reaction_space_id", reactionSpaceId)
            addProperty("target_id", targetId)
            addProperty("reaction_id", reactionId)
            customData?.let { addProperty("custom_data", it) }
        }.toString().toRequestBody(JSON)
        dataClient.remoteCall<UserReaction>(userReactionsUrl, RequestType.POST, body, accessToken)
    })

    /** A page link from an earlier answer already carries the filters; they are added only once. */
    suspend fun getListOfUserReactions(
        url: String,
        reactionSpaceId: String?,
        targetGroupId: String?,
        targetId: String,
        reactionId: String,
        reactionById: String
    ): Result<LLPaginatedResult<UserReaction>> = safeRemoteApiCall({
        // Example: a page link whose query is reaction_space_id=s1&page=2, with reactionSpaceId
        // s1, targetGroupId null, targetId t1 and empty reactionId and reactionById, gets only
        // target_id=t1 added. reaction_space_id is already there, and the other values are null or
        // empty.
        val requestUrl = url.toHttpUrl().withFilters(
            "reaction_space_id" to listOfNotNull(reactionSpaceId),
            "target_group_id" to listOfNotNull(targetGroupId),
            "target_id" to listOf(targetId),
            "reaction_id" to listOf(reactionId),
            "reacted_by_id" to listOf(reactionById)
        )
        dataClient.remoteCall<LLPaginatedResult<UserReaction>>(requestUrl, RequestType.GET, accessToken = accessToken)
    })

    suspend fun getReactionsCounts(
        url: String,
        reactionSpaceId: String,
        targetIds: List<String>
    ): Result<LLPaginatedResult<TargetUserReactionCount>> = safeRemoteApiCall({
        // Each target id becomes its own parameter: targetIds [a, b] adds target_id=a&target_id=b,
        // and an empty list adds none.
        val requestUrl = url.toHttpUrl().withFilters(
            "reaction_space_id" to listOf(reactionSpaceId),
            "target_id" to targetIds
        )
        dataClient.remoteCall<LLPaginatedResult<TargetUserReactionCount>>(requestUrl, RequestType.GET, accessToken = accessToken)
    })

    suspend fun deleteUserReaction(url: String): Result<Unit> = safeRemoteApiCall({
        dataClient.remoteCall<Unit>(url, RequestType.DELETE, accessToken = accessToken)
    })

    /**
     * Each call builds a new client; this repository keeps no reference to it.
     */
    fun establishReactionSpaceConnection(): PubnubReactionClient =
        PubnubReactionClient(pubnubKey, pubnubHeartbeatInterval, userId, pubNubPresenceTimeout)

    /** Adds each filter with a non-empty value, unless the url already has that parameter. */
    private fun HttpUrl.withFilters(vararg filters: Pair<String, List<String>>): HttpUrl {
        // Presence is checked on the incoming url, not on the builder, so all values of one filter
        // are added together, and a name the url already carries gets none.
        val builder = newBuilder()
        filters.forEach { (name, values) ->
            if (queryParameter(name) == null) {
                values.filter { it.isNotEmpty() }.forEach { builder.addQueryParameter(name, it) }
            }
        }
        return builder.build()
    }

    companion object {
        const val REACTION_SPACE_ID = "{reaction_space_id}"
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
