/*
 * The user supplies the access token and user id, while the SDK configuration supplies the client
 * id, the reaction space URLs and the realtime connection settings.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixUser
import com.melmetix.engagementsdk.reaction.repository.ReactionRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * ReactionRepositoryCollector takes a pair of user and sdk configuration and maps this to a reaction repository and emits that value
 */
internal class ReactionRepositoryCollector(
    private val collector: FlowCollector<ReactionRepository>,
    private val outer: ReactionRepositoryFlow
) : FlowCollector<Pair<MelmeTixUser, EngagementSDK.SdkConfiguration>> {

    /**
     * Each pair yields a new repository instance rather than updating an earlier one, and emit
     * suspends until the downstream collector has handled it.
     */
    override suspend fun emit(value: Pair<MelmeTixUser, EngagementSDK.SdkConfiguration>) {
        collector.emit(
            ReactionRepository(
                accessToken = value.first.accessToken,
                clientId = value.second.clientId,
                reactionSpacesUrl = value.second.reactionSpacesUrl,
                reactionSpaceDetailUrlTemplate = value.second.reactionSpaceDetailUrlTemplate,
                pubnubKey = value.second.pubNubKey,
                pubnubHeartbeatInterval = value.second.pubnubHeartbeatInterval,
                pubNubPresenceTimeout = value.second.pubnubPresenceTimeout,
                userId = value.first.id
            )
        )
    }
}
