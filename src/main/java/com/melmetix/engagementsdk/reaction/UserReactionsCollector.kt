/*
 * Fetches one page of user reactions on one target, filtered by reaction and by reacting user, and
 * sends the list to the callback. Each emitted repository and space pair starts a coroutine on the
 * session's UI scope. The last successful page for each space, group, target, reaction and user is
 * stored in the session map, where NEXT and PREVIOUS read their links.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.core.services.network.Result
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.engagementsdk.reaction.models.UserReaction
import com.melmetix.engagementsdk.reaction.repository.ReactionRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class UserReactionsCollector(
    private val session: ReactionSession,
    private val targetId: String,
    private val reactionId: String,
    private val reactionById: String,
    private val pagination: MelmeTixPagination,
    private val melmeTixCallback: MelmeTixCallback<List<UserReaction>>
): FlowCollector<Pair<ReactionRepository, ReactionSpace>> {

    override suspend fun emit(value: Pair<ReactionRepository, ReactionSpace>) {
        session.uiScope.launch {
            // A space without an id or a user reactions URL ends with an error message and sends
            // no request. The request below passes session.reactionSpaceId, not this id.
            if (value.second.id == null || value.second.userReactionsUrl == null) {
                melmeTixCallback.onResponse(null, "Something went wrong,Please try again")
                return@launch
            }
            // Key under which the last response is kept for paging
            val cacheKey = "${session.reactionSpaceId}_${session.targetGroupId}_${targetId}_${reactionId}_${reactionById}"
            val paginationUrl = when(pagination){
                MelmeTixPagination.FIRST -> null
                MelmeTixPagination.NEXT -> session.userReactionListResponseMap[cacheKey]?.next
                MelmeTixPagination.PREVIOUS -> session.userReactionListResponseMap[cacheKey]?.previous
            }
            // A missing stored link falls back to the first-page URL, so NEXT before any FIRST
            // returns the first page.
            val result = value.first.getListOfUserReactions(
                paginationUrl?:value.second.userReactionsUrl!!,
                session.reactionSpaceId,
                session.targetGroupId,
                targetId,
                reactionId,
                reactionById
            )
            // Only a success replaces the stored page, so after an error the earlier links stay in
            // use. A result that is neither Success nor Error gets no callback.
            if (result is Result.Success) {
                session.userReactionListResponseMap[cacheKey] = result.data
                melmeTixCallback.onResponse(result.data?.results, null)
            } else if (result is Result.Error) {
                melmeTixCallback.onResponse(null,result.exception?.message)
            }
        }

    }
}
