/*
 * Exposes the pack-detail results for a single pack id. Every collection collects the repository
 * source again, so each repository emission triggers a new details fetch.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.chat.chatreaction.ReactionPack
import com.melmetix.engagementsdk.core.services.network.Result
import com.melmetix.engagementsdk.reaction.repository.ReactionPackRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReactionPackDetailsFlow(
    private val source: Flow<ReactionPackRepository>,
    val id: String
) : Flow<Result<ReactionPack>> {
    override suspend fun collect(collector: FlowCollector<Result<ReactionPack>>) {
        source.collect(ReactionPackDetailsCollector(collector, this))
    }
}
