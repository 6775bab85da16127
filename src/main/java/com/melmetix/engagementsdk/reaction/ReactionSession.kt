/*
 * Builds two repository flows from the one user-and-configuration flow, and at construction starts
 * collecting the repository-and-space flow to set up PubNub. Each public reaction call launches
 * its own collection of that same flow in sdkScope through withSpace, and hands the resolved
 * repository and space to a per-call collector that makes the request and answers the callback.
 * getReactionPacks instead builds a flow of per-pack flows and gathers them into one list. Only
 * the subscribe and unsubscribe methods fill or empty the delegate maps.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixUser
import com.melmetix.engagementsdk.chat.chatreaction.ReactionPack
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.core.data.models.LLPaginatedResult
import com.melmetix.engagementsdk.core.utils.logError
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.engagementsdk.reaction.models.TargetUserReactionCount
import com.melmetix.engagementsdk.reaction.models.UserReaction
import com.melmetix.engagementsdk.reaction.repository.ReactionPackRepository
import com.melmetix.engagementsdk.reaction.repository.ReactionRepository
import com.melmetix.engagementsdk.reaction.services.pubnub.PubnubReactionClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch

/**
 * The reactions of one reaction space: the space given by its id, or else the first space of the
 * target group. Each call reads the user and configuration anew, works in sdkScope and answers its
 * callback in uiScope; changes that PubNub tells of go to the subscribed delegates.
 */
class ReactionSession internal constructor(
    configurationUserPairFlow: Flow<Pair<MelmeTixUser, EngagementSDK.SdkConfiguration>>,
    val reactionSpaceId: String?,
    val targetGroupId: String?,
    private val sdkScope: CoroutineScope,
    internal val uiScope: CoroutineScope
) : MelmeTixReactionSession {

    internal val reactionPackRepository: Flow<ReactionPackRepository> =
        ReactionPackRepositoryFlow(configurationUserPairFlow)
    private val repositoryAndSpace: Flow<Pair<ReactionRepository, ReactionSpace>> =
        RepositoryReactionSpaceFlow(ReactionRepositoryFlow(configurationUserPairFlow), this)

    /**
     * Stays null until something outside this class assigns it; no method here sets or reads it.
     */
    internal var pubnubClient: PubnubReactionClient? = null
    internal val reactionSpaceDelegateMap = mutableMapOf<String, ReactionSpaceDelegate>()
    internal val userReactionDelegateMap = mutableMapOf<String, UserReactionDelegate>()
    internal val userReactionListResponseMap = mutableMapOf<String, LLPaginatedResult<UserReaction>>()
    internal val userReactionCountListResponseMap =
        mutableMapOf<String, LLPaginatedResult<TargetUserReactionCount>>()

    /**
     * Runs once per session, at construction, so the PubNub setup does not wait for a first call.
     * A failure here is only logged: no callback hears of it, and because catch ends the flow, the
     * setup is not tried again.
     */
    init {
        sdkScope.launch {
            repositoryAndSpace
                .catch { e -> logError { "Reaction space connection: ${e.message}" } }
                .collect(ReactionSessionPubnubSetupCollector(this@ReactionSession))
        }
    }

    /** Runs collector on each repository and space; a failure to find the space goes to the callback. */
    private fun withSpace(
        melmeTixCallback: MelmeTixCallback<*>,
        collector: FlowCollector<Pair<ReactionRepository, ReactionSpace>>
    ) {
        // catch only sees failures upstream of collect, in resolving the repository and space; an
        // exception thrown inside the collector itself is not sent to the callback.
        sdkScope.launch {
            repositoryAndSpace
                .catch { e -> uiScope.launch { melmeTixCallback.onResponse(null, e.message) } }
                .collect(collector)
        }
    }

    override fun getReactionPacks(melmeTixCallback: MelmeTixCallback<List<ReactionPack>>) {
        sdkScope.launch {
            // The inner flow re-emits, through its own collector this, whatever
            // ReactionPackFlowsCollector emits while the pack ids are collected; each emitted
            // value is a flow of packs that toList drains in sdkScope.
            flow { ReactionPackIdsFlow(repositoryAndSpace).collect(ReactionPackFlowsCollector(this, this@ReactionSession, melmeTixCallback)) }
                .catch { e -> uiScope.launch { melmeTixCallback.onResponse(null, e.message) } }
                .collect { packs ->
                    val list = packs.toList()
                    // The list is complete before the switch to uiScope, so deliverReactionPacks
                    // runs with the finished list.
                    uiScope.launch { deliverReactionPacks(melmeTixCallback, list) }
                }
        }
    }

    override fun addUserReaction(
        targetId: String,
        reactionId: String,
        customData: String?,
        melmeTixCallback: MelmeTixCallback<UserReaction>
    ) = withSpace(melmeTixCallback, AddUserReactionCollector(this, targetId, reactionId, customData, melmeTixCallback))

    /**
     * Null filters become empty strings; if they reach ReactionRepository.getListOfUserReactions
     * unchanged, its withFilters leaves empty values out of the url, so a null filter is simply
     * not sent.
     */
    override fun getUserReactions(
        melmeTixPagination: MelmeTixPagination,
        targetId: String?,
        reactionId: String?,
        reactionById: String?,
        melmeTixCallback: MelmeTixCallback<List<UserReaction>>
    ) = withSpace(
        melmeTixCallback,
        UserReactionsCollector(
            this,
            targetId.orEmpty(),
            reactionId.orEmpty(),
            reactionById.orEmpty(),
            melmeTixPagination,
            melmeTixCallback
        )
    )

    /**
     * If targetIds reaches ReactionRepository.getReactionsCounts unchanged, an empty list adds no
     * target_id filter at all.
     */
    override fun getUserReactionsCount(
        targetIds: List<String>,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: MelmeTixCallback<List<TargetUserReactionCount>>
    ) = withSpace(melmeTixCallback, UserReactionCountsCollector(this, targetIds, melmeTixPagination, melmeTixCallback))

    /**
     * The collector only launches the action on uiScope and returns, so the removal runs in the UI
     * scope, not in sdkScope, and gets that scope as its argument.
     */
    override fun removeUserReaction(userReactionId: String, melmeTixCallback: MelmeTixCallback<Unit>) =
        withSpace(melmeTixCallback) { value ->
            uiScope.launch { RemoveUserReactionAction(value, userReactionId, melmeTixCallback)(this) }
        }

    override fun subscribeToReactionSpaceDelegate(key: String, reactionSpaceDelegate: ReactionSpaceDelegate) {
        // A key already in use replaces the earlier delegate.
        reactionSpaceDelegateMap[key] = reactionSpaceDelegate
    }

    override fun subscribeToUserReactionDelegate(key: String, userReactionDelegate: UserReactionDelegate) {
        userReactionDelegateMap[key] = userReactionDelegate
    }

    /**
     * Removing a key that was never subscribed does nothing.
     */
    override fun unSubscribeToReactionSpaceDelegate(key: String) {
        reactionSpaceDelegateMap.remove(key)
    }

    override fun unSubscribeToUserReactionDelegate(key: String) {
        userReactionDelegateMap.remove(key)
    }
}
