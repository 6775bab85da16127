/*
 * Listens on the messaging client's PubNub connection for reaction events and forwards them to two
 * optional delegates. Once the listener is installed, each incoming message is logged and its
 * "event" field is mapped to a chat event type. The whole message is then parsed with Gson into an
 * event wrapper whose payload is either a user reaction or a reaction space. Added and removed
 * user reactions go to the user reaction delegate, and space updates go to the reaction space
 * delegate. Any other event type is only logged as an error, and status and presence callbacks are
 * left empty.
 */
package com.melmetix.engagementsdk.reaction.services.pubnub

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.chat.data.remote.PubnubChatEvent
import com.melmetix.engagementsdk.chat.data.remote.PubnubChatEventType
import com.melmetix.engagementsdk.chat.data.remote.toPubnubChatEventType
import com.melmetix.engagementsdk.core.utils.extractStringOrEmpty
import com.melmetix.engagementsdk.core.utils.gson
import com.melmetix.engagementsdk.core.utils.logError
import com.melmetix.engagementsdk.core.utils.logVerbose
import com.melmetix.engagementsdk.reaction.ReactionSpaceDelegate
import com.melmetix.engagementsdk.reaction.UserReactionDelegate
import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.engagementsdk.reaction.models.UserReaction
import com.melmetix.engagementsdk.widget.services.messaging.pubnub.PubnubMessagingClient
import com.melmetix.engagementsdk.widget.services.messaging.pubnub.PubnubSubscribeCallbackAdapter
import com.pubnub.api.PubNub
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult

internal class PubnubReactionClient(
    subscriberKey: String?,
    pubnubHeartbeatInterval: Int,
    uuid: String,
    pubnubPresenceTimeout: Int
) : PubnubMessagingClient(subscriberKey, pubnubHeartbeatInterval, uuid, pubnubPresenceTimeout) {

    /**
     * Receives reaction space updates; while null, parsed updates are dropped. It is read on every
     * message, so it can be set before or after the listener is added.
     */
    var reactionSpaceDelegate: ReactionSpaceDelegate? = null
    /**
     * Receives added and removed user reactions; while null, those events are parsed and then
     * dropped.
     */
    var userReactionDelegate: UserReactionDelegate? = null

    /**
     * Keeps the parent's listener setup and adds a second listener; if pubnub is null at this
     * point, no reaction listener is added.
     */
    override fun addPubnubListener() {
        super.addPubnubListener()
        pubnub?.addListener(object : PubnubSubscribeCallbackAdapter() {

            fun logMessage(message: PNMessageResult) {
                logVerbose { "Message publisher: ${message.publisher}" }
                logVerbose { "Message Payload: ${message.message}" }
                logVerbose { "Message Subscription: ${message.subscription}" }
                logVerbose { "Message Channel: ${message.channel}" }
                logVerbose { "Message timetoken: ${message.timetoken!!}" }
            }

            override fun status(pubnub: PubNub, pnStatus: PNStatus) {
            }

            override fun presence(pubnub: PubNub, pnPresenceEventResult: PNPresenceEventResult) {
            }

            override fun message(pubnub: PubNub, pnMessageResult: PNMessageResult) {
                logMessage(pnMessageResult)
                // The event name decides the payload type, so it is read before the full parse.
                val event =
                    pnMessageResult.message.asJsonObject.extractStringOrEmpty("event")
                        .toPubnubChatEventType()
                when (event) {
                    PubnubChatEventType.USER_REACTION_CREATED -> {
                        // The anonymous TypeToken subclass carries the generic argument, so Gson
                        // builds the payload as UserReaction rather than a generic map.
                        val msg: PubnubChatEvent<UserReaction> = gson.fromJson(
                            pnMessageResult.message.asJsonObject,
                            object : TypeToken<PubnubChatEvent<UserReaction>>() {}.type
                        )
                        userReactionDelegate?.onReactionAdded(msg.payload)
                    }
                    PubnubChatEventType.USER_REACTION_REMOVED -> {
                        val msg: PubnubChatEvent<UserReaction> = gson.fromJson(
                            pnMessageResult.message.asJsonObject,
                            object : TypeToken<PubnubChatEvent<UserReaction>>() {}.type
                        )
                        userReactionDelegate?.onReactionRemoved(msg.payload)
                    }
                    PubnubChatEventType.REACTION_SPACE_UPDATED -> {
                        // Same parse as the reaction cases, but with ReactionSpace as the payload
                        // type.
                        val msg: PubnubChatEvent<ReactionSpace> = gson.fromJson(
                            pnMessageResult.message.asJsonObject,
                            object : TypeToken<PubnubChatEvent<ReactionSpace>>() {}.type
                        )
                        reactionSpaceDelegate?.onReactionSpaceUpdated(msg.payload)
                    }
                    else -> {
                        // Covers any event type outside the three reaction types handled above.
                        logError { "Event: $event not supported" }
                    }
                }
            }
        })
    }
}
