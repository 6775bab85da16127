/*
 * Holds filters for a user-quest query; rewardStatus has no default, so callers must pass it, even
 * as null.
 */
package com.melmetix.engagementsdk.gamification

data class GetUserQuestsRequestOptions(
    var userQuestIds: List<String> = emptyList(),
    var status: UserQuestStatus? = null,
    var profileID: String? = null,
    var rewardStatus: QuestRewardStatus?,
    var questId: String? = null
)
