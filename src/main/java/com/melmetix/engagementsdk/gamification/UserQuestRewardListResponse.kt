/*
 * Gson fills this with one page of user quest rewards, plus a total count and next and previous
 * values.
 */
package com.melmetix.engagementsdk.gamification

import com.google.gson.annotations.SerializedName

data class UserQuestRewardListResponse (
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("next")
    var next: String? = null,
    @SerializedName("previous")
    var previous: String? = null,
    @SerializedName("results")
    var results: ArrayList<UserQuestReward> = arrayListOf()
)
