package com.melmetix.engagementsdk.gamification

import com.google.gson.annotations.SerializedName

/** A reward that completing a quest earns. */
data class QuestReward(
    @SerializedName("id") var id: String? = null,
    @SerializedName("quest_id") var questId: String? = null,
    @SerializedName("reward_item_id") var rewardItemId: String? = null,
    @SerializedName("reward_item_name") var rewardItemName: String? = null,
    @SerializedName("reward_item_amount") var rewardItemAmount: Int? = null
)
