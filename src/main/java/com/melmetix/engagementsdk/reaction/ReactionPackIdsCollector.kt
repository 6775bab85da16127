/*
 * Projects each repository-and-space pair onto the space's reaction pack ids. The repository half
 * is dropped, and one list is sent downstream per emitted pair.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.engagementsdk.reaction.repository.ReactionRepository
import kotlinx.coroutines.flow.FlowCollector

internal class ReactionPackIdsCollector(
    private val collector: FlowCollector<List<String>>
) : FlowCollector<Pair<ReactionRepository, ReactionSpace>> {
    override suspend fun emit(value: Pair<ReactionRepository, ReactionSpace>) {
        collector.emit(value.second.reactionPackIds)
    }
}
