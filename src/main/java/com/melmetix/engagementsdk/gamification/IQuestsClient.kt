package com.melmetix.engagementsdk.gamification

import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.core.data.models.LLPaginatedResult
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback

/**
 * Every method returns Unit, so results come back only through the MelmeTixCallback.
 * getUserQuestRewards and getQuestRewards take a MelmeTixPagination but deliver a plain List, not
 * an LLPaginatedResult. customIncrement has a default but comes before the callback, so a caller
 * who leaves it out must pass melmeTixCallback by name. Implementations inherit that default and
 * cannot declare their own.
 */
interface IQuestsClient {
    /**
     * Get a paginated list of quests.
     */
    fun getQuests(
        requestOptions: GetQuestsRequestOptions,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: MelmeTixCallback<LLPaginatedResult<Quest>>
    )

    /**
     * Get a paginated list of the user's quests.
     */
    fun getUserQuests(
        requestOptions: GetUserQuestsRequestOptions,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: MelmeTixCallback<LLPaginatedResult<UserQuest>>
    )


    /**
     * Start a quest by its ID
     */
    fun startUserQuest(
        questId: String,
        melmeTixCallback: MelmeTixCallback<UserQuest>
    )


    /**
     * Update the status of the given tasks of a user quest.
     */
    fun updateUserQuestTask(
        userQuestID: String,
        userQuestTaskIDs: List<String>,
        status: UserQuestStatus,
        melmeTixCallback: MelmeTixCallback<UserQuest>
    )

    /**
     * Increases the progress of a user quest task.
     */
    fun incrementUserQuestTaskProgress(
        userQuestTaskID: String,
        customIncrement: Float? = null,
        melmeTixCallback: MelmeTixCallback<UserQuest>
    )


    /**
     * Sets the progress of a user quest task to a given value.
     */
    fun setUserQuestTaskProgress(
        userQuestTaskID: String,
        progress: Float,
        melmeTixCallback: MelmeTixCallback<UserQuest>
    )

    /**
     * Claim the rewards associated with the given user quest id.
     */
    fun claimUserQuestRewards(
        userQuestID: String,
        melmeTixCallback: MelmeTixCallback<UserQuest>
    )

    /**
     * Get rewards earned from a specific user quest.
     */
    fun getUserQuestRewards(
        userQuestId: String,
        rewardStatus: QuestRewardStatus,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: MelmeTixCallback<List<UserQuestReward>>
    )

    /**
     * Get a quest's rewards using the id.
     */
    fun getQuestRewards(
        questId: String,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: MelmeTixCallback<List<QuestReward>>
    )

}
