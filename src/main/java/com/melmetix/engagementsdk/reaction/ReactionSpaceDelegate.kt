package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.reaction.models.ReactionSpace

/** Told when the reaction space's settings change. */
interface ReactionSpaceDelegate {
    fun onReactionSpaceUpdated(reactionSpace: ReactionSpace)
}
