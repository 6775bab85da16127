package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.reaction.models.UserReaction

/** Told when a user reaction is added to or removed from the reaction space. */
interface UserReactionDelegate {
    fun onReactionAdded(reaction: UserReaction)
    fun onReactionRemoved(reaction: UserReaction)
}
