package com.melmetix.engagementsdk.reaction.models

import com.google.gson.annotations.SerializedName

/** How often one reaction was given to a target, and whether the current user gave it. */
data class UserReactionCount(
    @SerializedName("reaction_id") var reactionId: String? = null,
    @SerializedName("count") var count: Int = 0,
    @SerializedName("self_reacted_user_reaction_id") var selfReactedUserReactionId: String? = null
)
