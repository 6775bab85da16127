package com.melmetix.engagementsdk.reaction.models

import com.google.gson.annotations.SerializedName

/** One reaction a user gave to a target in a reaction space. */
data class UserReaction(
    @SerializedName("id") var id: String? = null,
    @SerializedName("reaction_space_id") var reactionSpaceId: String? = null,
    @SerializedName("target_id") var targetId: String? = null,
    @SerializedName("reaction_id") var reactionId: String? = null,
    @SerializedName("reacted_by_id") var reactedById: String? = null,
    @SerializedName("custom_data") var customData: String? = null,
    @SerializedName("created_at") var createdAt: String? = null
)
