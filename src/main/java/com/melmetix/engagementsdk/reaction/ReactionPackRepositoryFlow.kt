/*
 * Adapts a flow of user and SDK configuration pairs into a flow of reaction pack repositories, one
 * repository per pair, by wrapping the downstream collector.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixUser
import com.melmetix.engagementsdk.reaction.repository.ReactionPackRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReactionPackRepositoryFlow(
    private val sourceFlow: Flow<Pair<MelmeTixUser, EngagementSDK.SdkConfiguration>>
) : Flow<ReactionPackRepository> {
    override suspend fun collect(collector: FlowCollector<ReactionPackRepository>) {
        sourceFlow.collect(ReactionPackRepositoryCollector(collector, this))
    }
}
