/*
 * For each repository emitted upstream, fetches the details for the id held by the owning details
 * flow and passes that result straight downstream.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.chat.chatreaction.ReactionPack
import com.melmetix.engagementsdk.core.services.network.Result
import com.melmetix.engagementsdk.reaction.repository.ReactionPackRepository
import kotlinx.coroutines.flow.FlowCollector

internal class ReactionPackDetailsCollector(
    private val collector: FlowCollector<Result<ReactionPack>>,
    private val flow: ReactionPackDetailsFlow
) : FlowCollector<ReactionPackRepository> {
    override suspend fun emit(value: ReactionPackRepository) {
        collector.emit(value.getReactionPackDetails(flow.id))
    }
}
