/*
 * Records one user's progress on a single quest task, filled from JSON by Gson; userQuestId points
 * back to the parent UserQuest.
 */
package com.melmetix.engagementsdk.gamification

import com.google.gson.annotations.SerializedName

data class UserQuestTask(
    @SerializedName("id") var id: String? = null,
    @SerializedName("status") var status: UserQuestStatus? = null,
    @SerializedName("created_at") var createdAt: String? = null,
    @SerializedName("completed_at") var completedAt: String? = null,
    @SerializedName("progress") val progress: Float? = null,
    @SerializedName("user_quest_id") val userQuestId: String? = null,
    @SerializedName("quest_task") var questTask: QuestTask? = null
)
