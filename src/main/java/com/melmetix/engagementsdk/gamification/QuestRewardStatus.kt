package com.melmetix.engagementsdk.gamification

import com.google.gson.annotations.SerializedName

/** Whether a quest's rewards have been claimed; key is the server's name for it. */
enum class QuestRewardStatus(val key: String) {
    @SerializedName("unclaimed")
    UNCLAIMED("unclaimed"),

    @SerializedName("claimed")
    CLAIMED("claimed")
}
