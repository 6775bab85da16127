/*
 * Fetches reaction counts for a list of targets in a reaction space, one page at a time, and sends
 * them to the callback. Each repository and space pair emitted from the flow starts a coroutine on
 * the session's UI scope. The last page response for the same space, group and target list is kept
 * in the session map, so that NEXT and PREVIOUS can follow its links.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.core.services.network.Result
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.engagementsdk.reaction.models.TargetUserReactionCount
import com.melmetix.engagementsdk.reaction.repository.ReactionRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class UserReactionCountsCollector(
    private val session: ReactionSession,
    private val targetIds: List<String>,
    private val pagination: MelmeTixPagination,
    private val melmeTixCallback: MelmeTixCallback<List<TargetUserReactionCount>>
): FlowCollector<Pair<ReactionRepository, ReactionSpace>> {

    override suspend fun emit(value: Pair<ReactionRepository, ReactionSpace>) {
        session.uiScope.launch {
            if (value.second.id == null || value.second.userReactionsCountUrl == null) {
                melmeTixCallback.onResponse(null, "Something went wrong,Please try again")
                return@launch
            }
            // Key under which the last response is kept for paging
            var cacheKey = "${session.reactionSpaceId}_${session.targetGroupId}"
            // Targets are appended in order, so space s, group g and targets a, b give the key
            // s_g_a_b; the same targets in another order use a separate entry.
            targetIds.forEach { targetId->
                cacheKey = cacheKey + "_$targetId"
            }
            val paginationUrl = when(pagination){
                MelmeTixPagination.FIRST -> null
                MelmeTixPagination.NEXT -> session.userReactionCountListResponseMap[cacheKey]?.next
                MelmeTixPagination.PREVIOUS -> session.userReactionCountListResponseMap[cacheKey]?.previous
            }
            // With no stored link, as for FIRST, for a key never fetched, or when the stored
            // response has no such link, the request uses the space's base counts URL and returns
            // the first page.
            val result = value.first.getReactionsCounts(
                paginationUrl?:value.second.userReactionsCountUrl!!,
                value.second.id!!,
                targetIds
            )
            // Only a success replaces the stored page, so after an error NEXT still follows the
            // earlier page's link.
            if (result is Result.Success) {
                session.userReactionCountListResponseMap[cacheKey] = result.data
                melmeTixCallback.onResponse(result.data?.results, null)
            } else if (result is Result.Error) {
                melmeTixCallback.onResponse(null,result.exception?.message)
            }
        }

    }
}
