/*
 * Declares the per-session reaction calls: reading packs and adding, listing, counting and
 * removing user reactions, each reporting through a MelmeTixCallback. Alongside these are
 * subscribe and unsubscribe methods for two delegate types. The string key given when subscribing
 * is the only argument passed to unsubscribe.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.chat.chatreaction.ReactionPack
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.reaction.models.TargetUserReactionCount
import com.melmetix.engagementsdk.reaction.models.UserReaction

interface MelmeTixReactionSession {

    /**
     * Takes no pagination, unlike the pack listing on the reaction client.
     */
    fun getReactionPacks(melmeTixCallback: MelmeTixCallback<List<ReactionPack>>)
    /**
     * customData defaults to null, and because melmeTixCallback follows it, callers that skip
     * customData must pass the callback by name.
     */
    fun addUserReaction(
        targetId: String,
        reactionId: String,
        customData: String? = null,
        melmeTixCallback: MelmeTixCallback<UserReaction>
    )

    /**
     * Pagination is required and comes first, while the three filters default to null, so a caller
     * that skips any filter must pass the callback by name.
     */
    fun getUserReactions(
        melmeTixPagination: MelmeTixPagination,
        targetId: String? = null,
        reactionId: String? = null,
        reactionById: String? = null,
        melmeTixCallback: MelmeTixCallback<List<UserReaction>>
    )

    /**
     * Counts for several targets are asked for in one call and arrive as a single list.
     */
    fun getUserReactionsCount(
        targetIds: List<String>,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: MelmeTixCallback<List<TargetUserReactionCount>>
    )

    fun removeUserReaction(
        userReactionId: String,
        melmeTixCallback: MelmeTixCallback<Unit>
    )

    fun subscribeToReactionSpaceDelegate(
        key: String,
        reactionSpaceDelegate: ReactionSpaceDelegate
    )

    fun subscribeToUserReactionDelegate(
        key: String,
        userReactionDelegate: UserReactionDelegate
    )

    /**
     * Only the key is passed, so it must match the key used when subscribing.
     */
    fun unSubscribeToReactionSpaceDelegate(key: String)

    fun unSubscribeToUserReactionDelegate(key: String)
}
