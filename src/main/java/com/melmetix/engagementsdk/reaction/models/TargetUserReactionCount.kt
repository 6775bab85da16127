/*
 * Pairs a target id with its UserReactionCount entries, parsed by Gson; the list defaults to
 * empty.
 */
package com.melmetix.engagementsdk.reaction.models

import com.google.gson.annotations.SerializedName

data class TargetUserReactionCount(
    @SerializedName("target_id")
    var targetId: String? = null,
    @SerializedName("reactions")
    var reactions: List<UserReactionCount> = listOf()
)
