/*
 * Adds a message listener on top of the base client's status listener and turns each JSON-object
 * message into a call of onEvent, which the owner assigns after construction.
 */
package com.melmetix.engagementsdk.widget.services.messaging.pubnub

import com.google.gson.JsonObject
import com.melmetix.engagementsdk.core.utils.extractStringOrEmpty
import com.melmetix.engagementsdk.core.utils.logError
import com.pubnub.api.PubNub
import com.pubnub.api.models.consumer.pubsub.PNMessageResult

/**
 * A PubNub connection that hands each message of its channels on as the event's wire name, its
 * payload, the channel and the timetoken. Messages that are not JSON objects are dropped.
 */
internal class PubnubEventClient(
    subscriberKey: String?,
    pubnubHeartbeatInterval: Int,
    uuid: String,
    pubnubPresenceTimeout: Int
) : PubnubMessagingClient(subscriberKey, pubnubHeartbeatInterval, uuid, pubnubPresenceTimeout) {

    var onEvent: ((event: String, payload: JsonObject, channel: String, timetoken: Long) -> Unit)? = null

    /**
     * Called from the base class's init, before this class's fields are initialized; the listener
     * reads onEvent only when a message arrives, so an assignment made after construction still
     * takes effect.
     */
    override fun addPubnubListener() {
        super.addPubnubListener()
        pubnub?.addListener(object : PubnubSubscribeCallbackAdapter() {
            override fun message(pubnub: PubNub, pnMessageResult: PNMessageResult) {
                val message = pnMessageResult.message
                if (message == null || !message.isJsonObject) {
                    logError { "Not an event: $message" }
                    return
                }
                val json = message.asJsonObject
                // A message without an object payload is dropped without a log.
                val payload = json.get("payload")?.takeIf { it.isJsonObject }?.asJsonObject ?: return
                // A null timetoken is passed on as 0.
                onEvent?.invoke(
                    json.extractStringOrEmpty("event"),
                    payload,
                    pnMessageResult.channel,
                    pnMessageResult.timetoken ?: 0L
                )
            }
        })
    }
}
