package com.melmetix.engagementsdk.core.data.models

import com.google.gson.annotations.SerializedName

/** One profile's place on a leaderboard. */
data class LeaderBoardEntry(
    @SerializedName("percentile_rank") val percentile_rank: Double,
    @SerializedName("profile_id") val profile_id: String,
    @SerializedName("rank") val rank: Int,
    @SerializedName("score") val score: Int,
    @SerializedName("profile_nickname") val profile_nickname: String,
    @SerializedName("profile") val profile: Profile?
)
