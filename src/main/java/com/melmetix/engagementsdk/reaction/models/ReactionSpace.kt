/*
 * Holds one reaction space as parsed by Gson, with each property mapped from its snake_case JSON
 * key. Every parameter has a default, so keys missing from the JSON leave the text fields null and
 * the pack id list empty.
 */
package com.melmetix.engagementsdk.reaction.models

import com.google.gson.annotations.SerializedName

/**
 * The fields are mutable vars, so an instance can still change after parsing.
 */
data class ReactionSpace(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("target_group_id")
    var targetGroupId: String? = null,
    @SerializedName("client_id")
    var clientId: String? = null,
    @SerializedName("reaction_pack_ids")
    var reactionPackIds: List<String> = listOf(),
    @SerializedName("reaction_space_channel")
    var reactionSpaceChannel: String? = null,
    @SerializedName("created_by")
    var createdBy: String? = null,
    @SerializedName("user_reactions_url")
    var userReactionsUrl: String? = null,
    @SerializedName("user_reaction_detail_url_template")
    var userReactionDetailUrlTemplate: String? = null,
    @SerializedName("user_reactions_count_url")
    var userReactionsCountUrl: String? = null
)
