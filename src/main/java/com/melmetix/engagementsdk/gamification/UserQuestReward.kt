/*
 * Pairs one quest reward definition with its claim status for a user, filled from JSON by Gson.
 */
package com.melmetix.engagementsdk.gamification

import com.google.gson.annotations.SerializedName

data class UserQuestReward (
    @SerializedName("id") var id: String? = null,
    @SerializedName("quest_reward") var questReward: QuestReward? = null,
    @SerializedName("reward_status") var rewardStatus: QuestRewardStatus? = null
)
