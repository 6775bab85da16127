package com.melmetix.engagementsdk.gamification

import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixUser
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.core.data.models.LLPaginatedResult
import com.melmetix.engagementsdk.core.services.network.EngagementDataClientImpl
import com.melmetix.engagementsdk.core.services.network.Result
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Provides methods which allow requesting the details of all quests.
 */
class InternalMelmeTixQuestClient(
    private val configurationUserPairFlow:
    Flow<Pair<MelmeTixUser, EngagementSDK.SdkConfiguration>>,
    internal val dataClient: EngagementDataClientImpl,
    private val sdkScope: CoroutineScope,
    internal val uiScope: CoroutineScope
) : IQuestsClient {

    /**
     * Cached paginated results, keyed by the request options object. Lookups match only when the
     * options compare equal.
     */
    var questResultMap = mutableMapOf<GetQuestsRequestOptions, LLPaginatedResult<Quest>>()
    var userQuestResultMap = mutableMapOf<GetUserQuestsRequestOptions, LLPaginatedResult<UserQuest>>()
    /**
     * Reward responses keyed by a String id. The other maps are keyed by request options instead.
     */
    internal val questRewardsMap = mutableMapOf<String, QuestRewardListResponse>()
    internal val userQuestRewardsMap = mutableMapOf<String, UserQuestRewardListResponse>()

    /**
     * This is a request to fetch all the quests, based on a request options.
     * @param requestOptions - A [GetQuestsRequestOptions] object specifying what type of
     * quests should be returned.
     * @return - a [MelmeTixCallback] function which will trigger when the quests are returned.
     */
    override fun getQuests(
        requestOptions: GetQuestsRequestOptions,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: MelmeTixCallback<LLPaginatedResult<Quest>>
    ) {
        // Starts as null. The collector receives this value, not the variable itself.
        var fetchUrl: String? = null
        // Runs off the caller's thread. The callback fires from the collector, not from this
        // method.
        sdkScope.launch {
            // collect invokes the collector once for every user/configuration pair the flow emits.
            // If the flow emits again, the request is repeated. This coroutine stays active until
            // the flow completes.
            configurationUserPairFlow.collect(
                QuestsCollector(
                    fetchUrl,
                    this@InternalMelmeTixQuestClient,
                    requestOptions,
                    melmeTixPagination,
                    melmeTixCallback
                )
            )
        }
    }

    /**
     * This is a request to increment the progress on a task.
     * @param userQuestTaskID - A [String] id for the task to be incremented.
     * @param customIncrement - An optional [Float] custom increment.
     * @return melmeTixCallback - A [MelmeTixCallback] function which will trigger when the task has
     * been incremented.
     */
    override fun incrementUserQuestTaskProgress(
        userQuestTaskID: String,
        customIncrement: Float?,
        melmeTixCallback: MelmeTixCallback<UserQuest>
    ) {
        var fetchUrl: String? = null
        // Same pattern as getQuests: work is deferred to sdkScope and runs once per emitted
        // user/configuration pair.
        sdkScope.launch {
            configurationUserPairFlow.collect(
                ProgressIncrementCollector(
                    fetchUrl,
                    this@InternalMelmeTixQuestClient,
                    melmeTixCallback,
                    customIncrement,
                    userQuestTaskID
                )
            )
        }
    }


    /**
     * This is a request to set the progress on a task.
     * @param userQuestTaskID - The [String] id for the task to be updated.
     * @param progress - A [Float] for the new progress level to use.
     * @return melmeTixCallback - A [MelmeTixCallback] function which will trigger when the task
     * progress has been set.
     */
    override fun setUserQuestTaskProgress(
        userQuestTaskID: String,
        progress: Float,
        melmeTixCallback: MelmeTixCallback<UserQuest>
    ) {
        var fetchUrl: String? = null
        // Same pattern as getQuests. The progress value is sent as given; no range check is done
        // here.
        sdkScope.launch {
            configurationUserPairFlow.collect(
                ProgressSetCollector(
                    fetchUrl,
                    this@InternalMelmeTixQuestClient,
                    melmeTixCallback,
                    userQuestTaskID,
                    progress
                )
            )
        }
    }

    /**
     * This is a request to begin tracking the progress of a new quest.
     * @param questId - A [String] id for the quest to be started.
     * @return - a [MelmeTixCallback] function which will trigger when the new quest has been started.
     */
    override fun startUserQuest(questId: String, melmeTixCallback: MelmeTixCallback<UserQuest>) {
        var fetchUrl: String? = null
        // Same pattern as getQuests. Each emitted pair triggers another start request for questId.
        sdkScope.launch {
            configurationUserPairFlow.collect(
                StartQuestCollector(
                    fetchUrl,
                    this@InternalMelmeTixQuestClient,
                    melmeTixCallback,
                    questId
                )
            )
        }
    }

    /**
     * This is a request to update the status of a task associated with a user quest.
     * @param userQuestID - The [String] id for the user quest that owns the task.
     *
     * @param userQuestTaskIDs - Pass an [List] of [String] id for the task to be updated.
     *
     * @param status - A [UserQuestStatus]
     * @return - A [MelmeTixCallback] function which will trigger when the task status is updated
     * successfully.
     */
    override fun updateUserQuestTask(
        userQuestID: String,
        userQuestTaskIDs: List<String>,
        status: UserQuestStatus,
        melmeTixCallback: MelmeTixCallback<UserQuest>
    ) {
        var fetchUrl: String? = null
        // Same pattern as getQuests. The whole userQuestTaskIDs list is handed to the collector,
        // including when it is empty.
        sdkScope.launch {
            configurationUserPairFlow.collect(
                UpdateTaskCollector(
                    fetchUrl,
                    userQuestID,
                    this@InternalMelmeTixQuestClient,
                    melmeTixCallback,
                    userQuestTaskIDs,
                    status
                )
            )
        }
    }

    /**
     * Claim user quest rewards.
     *
     * @param userQuestID - A [String] id for the user quest whose rewards are claimed.
     * @return - a [MelmeTixCallback] function which will trigger when the rewards have been claimed.
     */
    override fun claimUserQuestRewards(
        userQuestID: String,
        melmeTixCallback: MelmeTixCallback<UserQuest>
    ) {
        // Unlike the methods above, no fetch URL is passed here; the collector takes only the id,
        // client and callback.
        sdkScope.launch {
            configurationUserPairFlow.collect(
                ClaimRewardsCollector(
                    userQuestID,
                    this@InternalMelmeTixQuestClient,
                    melmeTixCallback
                )
            )
        }
    }

    override fun getQuestRewards(
        questId: String,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: MelmeTixCallback<List<QuestReward>>
    ) {
        // Only questId and the callback reach the collector; melmeTixPagination is not passed on.
        sdkScope.launch {
            configurationUserPairFlow.collect(
                QuestRewardsCollector(
                    this@InternalMelmeTixQuestClient,
                    melmeTixCallback,
                    questId
                )
            )
        }
    }

    override fun getUserQuestRewards(
        userQuestId: String,
        rewardStatus: QuestRewardStatus,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: MelmeTixCallback<List<UserQuestReward>>
    ) {
        // rewardStatus is passed on for filtering; melmeTixPagination is not.
        sdkScope.launch {
            configurationUserPairFlow.collect(
                UserQuestRewardsCollector(
                    this@InternalMelmeTixQuestClient,
                    melmeTixCallback,
                    userQuestId,
                    rewardStatus
                )
            )
        }
    }

    override fun getUserQuests(
        requestOptions: GetUserQuestsRequestOptions,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: MelmeTixCallback<LLPaginatedResult<UserQuest>>
    ) {
        // The request options and the pagination both reach the collector, unlike the reward
        // requests.
        sdkScope.launch {
            configurationUserPairFlow.collect(
                UserQuestsCollector(
                    this@InternalMelmeTixQuestClient,
                    requestOptions,
                    melmeTixPagination,
                    melmeTixCallback
                )
            )
        }
    }

    /**
     * Maps a progress response to its user quest. A successful response with no userQuest is
     * turned into an error, so callers never get a Success without a quest. Errors keep their
     * original exception.
     */
    internal fun transformProgressResult(it: Result<ProgressResponse>): Result<UserQuest> {
        return when (it) {
            is Result.Success -> {
                val userQuest = it.data.userQuest
                if (userQuest == null) {
                    Result.Error(Exception("No quest task returned"))
                } else {
                    Result.Success(userQuest)
                }
            }

            is Result.Error -> Result.Error(it.exception)
        }
    }

}
