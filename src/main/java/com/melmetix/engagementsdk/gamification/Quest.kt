package com.melmetix.engagementsdk.gamification

import com.google.gson.annotations.SerializedName

/** A quest: its tasks, which a user completes to earn its rewards. */
data class Quest(
    @SerializedName("id") var id: String? = null,
    @SerializedName("client_id") var clientId: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("created_at") var createdAt: String? = null,
    @SerializedName("quest_tasks") var questTasks: List<QuestTask>? = null
)
