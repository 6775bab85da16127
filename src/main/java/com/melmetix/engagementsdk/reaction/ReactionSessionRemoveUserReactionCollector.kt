/*
 * Removes a user reaction once the previous reaction and user id pair arrives, reporting the
 * outcome through the optional callback.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.reaction.models.UserReaction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ReactionSessionRemoveUserReactionCollector(
    val session: ReactionSession,
    private val userReactionId: String,
    private val melmeTixCallback: MelmeTixCallback<Unit>?
) : FlowCollector<Pair<UserReaction, String>> {
    override suspend fun emit(value: Pair<UserReaction, String>) {
        // Launched on the UI scope, so emit returns without waiting for the removal to finish.
        session.uiScope.launch {
            val (previousReaction, userId) = value
            previousReaction.removeUserReactionAction(userId, userReactionId, melmeTixCallback)
        }
    }
}
