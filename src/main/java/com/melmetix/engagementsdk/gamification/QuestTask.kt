package com.melmetix.engagementsdk.gamification

import com.google.gson.annotations.SerializedName

/** One task of a quest, with the progress that completes it. */
data class QuestTask(
    @SerializedName("id") var id: String? = null,
    @SerializedName("quest_id") var questId: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("target_value") var targetValue: Float? = null,
    @SerializedName("created_at") var createdAt: String? = null
)
