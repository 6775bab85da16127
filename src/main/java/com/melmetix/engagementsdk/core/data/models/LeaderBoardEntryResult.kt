package com.melmetix.engagementsdk.core.data.models

import com.google.gson.annotations.SerializedName

/** One page of a leaderboard's entries. */
data class LeaderBoardEntryResult(
    @SerializedName("count") val count: Int = 0,
    @SerializedName("next") val next: String? = null,
    @SerializedName("previous") val previous: String? = null,
    @SerializedName("results") val results: List<LeaderBoardEntry>? = null
)
