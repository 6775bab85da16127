/*
 * Holds one user's attempt at a quest as Gson reads it from JSON, joining the quest definition,
 * the progress on each task and the state of the reward claim.
 */
package com.melmetix.engagementsdk.gamification

import com.google.gson.annotations.SerializedName

data class UserQuest (
    @SerializedName("id") var id: String? = null,
    @SerializedName("profile_id") var profileId: String? = null,
    @SerializedName("created_at") var createdAt: String? = null,
    @SerializedName("completed_at") var completedAt: String? = null,
    @SerializedName("status") var status: UserQuestStatus? = null,
    @SerializedName("user_quest_tasks") var userQuestTasks: List<UserQuestTask>? = null,
    @SerializedName("quest") var quest: Quest? = null,
    @SerializedName("user_quest_rewards_url") var userQuestRewardsUrl: String? = null,
    @SerializedName("rewards_status") var rewardStatus: QuestRewardStatus? = null,
    @SerializedName("rewards_claimed_at") var rewardClaimedAt: String? = null
)
