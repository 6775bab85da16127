package com.melmetix.engagementsdk.gamification

import com.google.gson.annotations.SerializedName

/** One page of a quest's rewards; a missing "results" key leaves the list empty. */
data class QuestRewardListResponse(
    @SerializedName("count") var count: Int? = null,
    @SerializedName("next") var next: String? = null,
    @SerializedName("previous") var previous: String? = null,
    @SerializedName("results") var results: ArrayList<QuestReward> = arrayListOf()
)
