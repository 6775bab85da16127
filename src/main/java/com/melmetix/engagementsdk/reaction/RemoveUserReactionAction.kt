/*
 * Deletes one user reaction through the repository and reports the outcome to the callback. A
 * space with no id or no detail URL template gets only an error message and sends no request.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.engagementsdk.reaction.repository.ReactionRepository
import kotlinx.coroutines.CoroutineScope

internal class RemoveUserReactionAction(
    private val repositoryAndSpace: Pair<ReactionRepository, ReactionSpace>,
    private val userReactionId: String,
    private val melmeTixCallback: MelmeTixCallback<Unit>
){
    suspend operator fun invoke(scope: CoroutineScope) {
       if(repositoryAndSpace.second.id == null || repositoryAndSpace.second.userReactionDetailUrlTemplate == null)
            melmeTixCallback.onResponse(null, "Something went wrong,Please try again")
        else {
           // Every {user_reaction_id} in the template is replaced, so the template
           // /reactions/{user_reaction_id}/ with id 42 gives /reactions/42/.
           val result =  repositoryAndSpace.first.deleteUserReaction(repositoryAndSpace.second.userReactionDetailUrlTemplate!!.replace("{user_reaction_id}",userReactionId))
           melmeTixCallback.processResult(result)
       }
    }
}
