/*
 * Adapts a flow of repository-and-space pairs into a flow of pack id lists. Each collection
 * collects the source directly through the ids collector, with no buffering.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.engagementsdk.reaction.repository.ReactionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReactionPackIdsFlow(
    private val source: Flow<Pair<ReactionRepository, ReactionSpace>>
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        source.collect(ReactionPackIdsCollector(collector))
    }
}
