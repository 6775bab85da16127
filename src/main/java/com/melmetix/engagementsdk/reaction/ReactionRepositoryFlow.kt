/*
 * Adapts a flow of user and configuration pairs into a flow of reaction repositories; as a cold
 * flow, each collect call starts its own collection of the source.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixUser
import com.melmetix.engagementsdk.reaction.repository.ReactionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReactionRepositoryFlow(
    private val sourceFlow: Flow<Pair<MelmeTixUser, EngagementSDK.SdkConfiguration>>
) : Flow<ReactionRepository> {
    override suspend fun collect(collector: FlowCollector<ReactionRepository>) {
        sourceFlow.collect(ReactionRepositoryCollector(collector, this))
    }
}
