package com.melmetix.engagementsdk.core.data.models

import com.google.gson.annotations.SerializedName

/** A leaderboard as the server describes it. */
data class LeaderBoardResource(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("entries_url") val entries_url: String? = null
)
