/*
 * Wires a reaction session to a realtime connection for each repository and reaction space pair:
 * it opens the connection, stores it on the session, routes its events to the session's registered
 * delegates, then subscribes to the space channel.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.engagementsdk.reaction.models.UserReaction
import com.melmetix.engagementsdk.reaction.repository.ReactionRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ReactionSessionPubnubSetupCollector(val session: ReactionSession) :
    FlowCollector<Pair<ReactionRepository, ReactionSpace>> {
    override suspend fun emit(value: Pair<ReactionRepository, ReactionSpace>) {
        // Each emission overwrites the session's client with a new connection, and if this yields
        // null the safe calls below skip all remaining setup.
        session.pubnubClient = value.first.establishReactionSpaceConnection()
        session.pubnubClient?.reactionSpaceDelegate = object : ReactionSpaceDelegate {
            override fun onReactionSpaceUpdated(reactionSpace: ReactionSpace) {
                // Events are relayed on the session's UI scope, and the delegate map is read when
                // each event fires, so delegates registered after setup still receive it.
                session.uiScope.launch {
                    session.reactionSpaceDelegateMap.values.forEach { reactionSpaceDelegate ->
                        reactionSpaceDelegate.onReactionSpaceUpdated(reactionSpace)
                    }
                }
            }
        }
        session.pubnubClient?.userReactionDelegate = object : UserReactionDelegate {
            override fun onReactionAdded(reaction: UserReaction) {
                session.uiScope.launch {
                    session.userReactionDelegateMap.values.forEach { userReactionDelegate ->
                        userReactionDelegate.onReactionAdded(reaction)
                    }
                }
            }

            override fun onReactionRemoved(reaction: UserReaction) {
                session.uiScope.launch {
                    session.userReactionDelegateMap.values.forEach { userReactionDelegate ->
                        userReactionDelegate.onReactionRemoved(reaction)
                    }
                }
            }
        }
        // Subscribing comes last so both delegates are attached before events start; a space
        // without a channel is never subscribed.
        value.second.reactionSpaceChannel
            ?.let { channel ->
                session.pubnubClient?.subscribe(listOf(channel))
            }
    }
}
