/*
 * Turns each repository emitted upstream into a pair of that repository and a resolved reaction
 * space. It uses the session's space id when one is set and otherwise the session's target group.
 * Resolution runs inside collect, so every upstream emission makes one repository call before
 * anything is passed downstream. A non-success result or an empty list throws, which ends
 * collection.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.core.services.network.Result
import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.engagementsdk.reaction.repository.ReactionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RepositoryReactionSpaceFlow(
    private val upstream: Flow<ReactionRepository>,
    private val session: ReactionSession
) : Flow<Pair<ReactionRepository, ReactionSpace>> {
    /**
     * Nothing is fetched until a collector subscribes, and each new collector repeats the lookups
     * for every repository it receives.
     */
    override suspend fun collect(collector: FlowCollector<Pair<ReactionRepository, ReactionSpace>>) {
        upstream.collect { repository ->
            if (session.reactionSpaceId.isNullOrEmpty()) {
                // Without a space id, fall back to the first space of the target group
                when (val spaceListResult = repository.getListOfReactionSpaces(targetGroupId = session.targetGroupId)) {
                    is Result.Success -> {
                        val reactionSpaceList = spaceListResult.data.results
                        if (reactionSpaceList.isNotEmpty()) {
                            // Only the first returned space is used; any others in the result are
                            // ignored.
                            val reactionSpace = reactionSpaceList.first()
                            collector.emit(repository to reactionSpace)
                        } else {
                            throw Exception("No Reaction Space Found for the provided ID.")
                        }
                    }
                    else -> {
                        throw Exception("No Reaction Space Found for the provided ID.")
                    }
                }
            } else {
                // A non-success result throws instead of emitting, so downstream never receives a
                // pair without a space.
                when (val spaceResult = repository.reactionSpaceDetail(session.reactionSpaceId)) {
                    is Result.Success -> {
                        val reactionSpace = spaceResult.data
                        collector.emit(repository to reactionSpace)
                    }

                    else -> {
                        throw Exception("No Reaction Space Found for the provided ID.")
                    }
                }
            }
        }
    }
}
