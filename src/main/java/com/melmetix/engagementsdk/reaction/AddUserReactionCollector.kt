/*
 * Turns each repository-and-space pair from the upstream flow into one add-reaction request for
 * the fixed target, reaction id and custom data. It reports the outcome through the callback. If
 * the space lacks its user-reactions URL or its id, the callback gets an error message and no
 * request is made.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.engagementsdk.reaction.models.UserReaction
import com.melmetix.engagementsdk.reaction.repository.ReactionRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class AddUserReactionCollector(
    private val session: ReactionSession,
    private val targetId: String,
    private val reactionId: String,
    private val customData: String?,
    private val melmeTixCallback: MelmeTixCallback<UserReaction>
) : FlowCollector<Pair<ReactionRepository, ReactionSpace>> {
    override suspend fun emit(value: Pair<ReactionRepository, ReactionSpace>) {
        // The request runs on the UI scope; emit does not wait for it
        session.uiScope.launch {
            val space = value.second
            val userReactionsUrl = space.userReactionsUrl
            val spaceId = space.id
            // Both values are first copied into locals so that these null checks smart-cast them
            // for the repository call below.
            if (userReactionsUrl == null || spaceId == null) {
                melmeTixCallback.onResponse(
                    null,
                    "Something went wrong,Please try again"
                )
            } else {
                val response =
                    value.first.addUserReaction(
                        userReactionsUrl,
                        spaceId,
                        targetId,
                        reactionId,
                        customData
                    )
                // The repository response goes to the callback's processResult, so each emitted
                // pair leads to exactly one callback.
                melmeTixCallback.processResult(response)
            }
        }
    }
}
