package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixUser
import com.melmetix.engagementsdk.reaction.repository.ReactionPackRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * ReactionPackRepositoryCollector takes a pair of user and sdk configuration and maps this to a reaction pack repository and emits that value
 */
internal class ReactionPackRepositoryCollector(
    private val collector: FlowCollector<ReactionPackRepository>,
    private val outer: ReactionPackRepositoryFlow
) : FlowCollector<Pair<MelmeTixUser, EngagementSDK.SdkConfiguration>> {

    /**
     * Only the access token comes from the user here. Unlike the reaction repository, no user id
     * or PubNub settings are needed.
     */
    override suspend fun emit(value: Pair<MelmeTixUser, EngagementSDK.SdkConfiguration>) {
        collector.emit(
            ReactionPackRepository(
                authKey = value.first.accessToken,
                reactionPackDetailUrlTemplate = value.second.reactionPackDetailUrlTemplate.orEmpty(),
                reactionPackUrl = value.second.reactionPacksUrl.orEmpty()
            )
        )
    }
}
