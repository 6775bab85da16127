/*
 * Holds a profile's progress towards one badge as Gson parses it; every field defaults to null, so
 * keys the server leaves out stay null.
 */
package com.melmetix.engagementsdk.gamification.models

import com.google.gson.annotations.SerializedName

/** How far a profile is towards earning a badge. */
data class BadgeProgress(
    @SerializedName("badge_id") val badgeId: String? = null,
    @SerializedName("badge_progression") val badgeProgression: List<Progression>? = null
) {
    /**
     * One reward item's current amount set against its threshold, for example 3 of 5.
     */
    data class Progression(
        @SerializedName("reward_item_id") val rewardItemId: String? = null,
        @SerializedName("reward_item_name") val rewardItemName: String? = null,
        @SerializedName("current_reward_amount") val currentRewardAmount: Int? = null,
        @SerializedName("reward_item_threshold") val rewardItemThreshold: Int? = null
    )
}
