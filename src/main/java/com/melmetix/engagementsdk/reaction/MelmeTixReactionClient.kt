/*
 * Declares the callback-based contract for managing reaction spaces and reading reaction packs. No
 * method returns a value directly; each delivers its result, or Unit for deletion, through the
 * MelmeTixCallback it is given. Spaces are addressed by id and pair a target group with a list of
 * reaction pack ids. Packs are only read, as a paginated list or singly by id.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.chat.chatreaction.ReactionPack
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.reaction.models.ReactionSpace

interface MelmeTixReactionClient {
    /**
     * name is the only optional argument and comes first, so a caller that omits it must pass the
     * remaining arguments by name.
     */
    fun createReactionSpace(
        name: String? = null,
        targetGroupId: String,
        reactionsPackIds: List<String>,
        melmeTixCallback: MelmeTixCallback<ReactionSpace>
    )

    fun deleteReactionSpace(
        id: String,
        melmeTixCallback: MelmeTixCallback<Unit>
    )

    /**
     * Unlike creation, update takes no name; it takes the space id together with the target group
     * and pack id list.
     */
    fun updateReactionSpace(
        id: String,
        targetGroupId: String,
        reactionsPackIds: List<String>,
        melmeTixCallback: MelmeTixCallback<ReactionSpace>
    )

    fun getReactionSpaceDetails(
        id: String,
        melmeTixCallback: MelmeTixCallback<ReactionSpace>
    )

    /**
     * Both filters default to null and may be left out; doing so still requires naming
     * melmeTixPagination and melmeTixCallback.
     */
    fun getReactionSpaces(
        reactionSpaceId: String? = null,
        targetGroupId: String? = null,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: MelmeTixCallback<List<ReactionSpace>>
    )

    fun getReactionPacks(
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: MelmeTixCallback<List<ReactionPack>>
    )

    fun getReactionPackDetails(
        reactionPackId: String,
        melmeTixCallback: MelmeTixCallback<ReactionPack>
    )
}
