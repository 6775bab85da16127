/*
 * Unwraps detail results into plain packs. Each collection subscribes to the source through the
 * result collector, so an error result ends this flow with its exception.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.chat.chatreaction.ReactionPack
import com.melmetix.engagementsdk.core.services.network.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReactionPackFlow(
    private val source: Flow<Result<ReactionPack>>
) : Flow<ReactionPack> {
    override suspend fun collect(collector: FlowCollector<ReactionPack>) {
        source.collect(ReactionPackResultCollector(collector))
    }
}
