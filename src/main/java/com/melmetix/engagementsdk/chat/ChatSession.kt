/*
 * Entering a room reads the user and configuration from the SDK, fetches the room, and builds a
 * PubnubEventClient whose events feed the messages stream. pause() and resume() switch the channel
 * subscription on and off under a lock on this session. enterChatRoom takes the same lock, so a
 * pause that comes while the room is loading still holds afterwards. sendMessage does nothing
 * until enterChatRoom has finished, and the user's own messages reach the stream only when they
 * come back on the channel.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixUser
import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import com.melmetix.engagementsdk.chat.data.remote.PubnubChatEventType
import com.melmetix.engagementsdk.chat.data.remote.PubnubChatMessage
import com.melmetix.engagementsdk.chat.data.remote.toPubnubChatEventType
import com.melmetix.engagementsdk.chat.data.repository.sendMessageRemoteCall
import com.melmetix.engagementsdk.chat.data.toChatMessage
import com.melmetix.engagementsdk.chat.data.toPubnubChatMessage
import com.melmetix.engagementsdk.core.services.network.RequestType
import com.melmetix.engagementsdk.core.services.network.Result
import com.melmetix.engagementsdk.core.utils.SubscriptionManager
import com.melmetix.engagementsdk.core.utils.gson
import com.melmetix.engagementsdk.core.utils.logError
import com.melmetix.engagementsdk.widget.services.messaging.pubnub.PubnubEventClient
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The chat of one chat room: the messages that arrive on the room's chat channel while the
 * session listens, and the user's own messages, which are posted to the room and come back on the
 * channel like everyone's.
 */
class ChatSession internal constructor(private val sdk: EngagementSDK) {
    /** The messages so far, oldest first. */
    internal val messages = SubscriptionManager<List<ChatMessage>>()
    /**
     * Each event appends here under a lock on this list, then publishes a copy, so a list a
     * subscriber already has never changes afterwards.
     */
    private val received = mutableListOf<ChatMessage>()
    private var chatRoom: ChatRoom? = null
    private var user: MelmeTixUser? = null
    private var client: PubnubEventClient? = null
    private var paused = false

    /**
     * Throws if the configuration has no chat room template or the fetch fails. user and chatRoom
     * are set only after the room has loaded.
     */
    internal suspend fun enterChatRoom(chatRoomId: String) {
        val (profile, config) = sdk.configurationUserPairFlow.first()
        val template = config.chatRoomDetailUrlTemplate ?: error("no chat room url")
        val room = sdk.fetch<ChatRoom>(template.replace("{chat_room_id}", chatRoomId))
        user = profile
        chatRoom = room
        client = PubnubEventClient(
            config.pubNubKey, config.pubnubHeartbeatInterval, profile.id, config.pubnubPresenceTimeout
        ).apply {
            // Only message-created events count. Reactions, space updates and unknown names, which
            // map to null, are dropped.
            onEvent = { event, payload, channel, timetoken ->
                if (event.toPubnubChatEventType() == PubnubChatEventType.MESSAGE_CREATED) {
                    val message = gson.fromJson(payload, PubnubChatMessage::class.java)
                        .toChatMessage(channel, timetoken, emptyMap(), null, PubnubChatEventType.MESSAGE_CREATED)
                    // With two messages held, a third event publishes a three-item list, oldest
                    // first.
                    messages.onNext(synchronized(received) { received.add(message); received.toList() })
                }
            }
        }
        // If pause() ran while the room was loading, the client is built but stays unsubscribed
        // until resume().
        synchronized(this) { if (!paused) subscribe() }
    }

    private fun subscribe() {
        // Does nothing when no room has loaded, the room lists no "pubnub" chat channel, or there
        // is no client. A resume() before entering therefore subscribes to nothing.
        chatRoom?.channels?.chat?.get("pubnub")?.let { client?.subscribe(listOf(it)) }
    }

    internal fun pause() {
        synchronized(this) {
            paused = true
            client?.unsubscribeAll()
        }
    }

    internal fun resume() {
        synchronized(this) {
            paused = false
            subscribe()
        }
    }

    /** Posts a message of text, or of an image given by its url, as the user. */
    fun sendMessage(message: String?, imageUrl: String? = null) {
        // Without an entered room or a messages url, the message is dropped without an error.
        val room = chatRoom ?: return
        val url = room.chatroomMessagesUrl ?: return
        val sender = user
        // The message is built only as the request body and is never added to received.
        // clientMessageId is a new random UUID on each send.
        val chatMessage = ChatMessage(
            event = PubnubChatEventType.MESSAGE_CREATED,
            timetoken = 0L,
            channel = room.channels?.chat?.get("pubnub").orEmpty(),
            chatRoomId = room.id,
            message = message,
            customData = null,
            senderId = sender?.id,
            senderDisplayName = sender?.nickname,
            senderDisplayPic = null,
            id = null,
            imageUrl = imageUrl,
            clientMessageId = UUID.randomUUID().toString()
        )
        sdk.sdkScope.launch {
            val body = gson.toJson(chatMessage.toPubnubChatMessage(null)).toRequestBody("application/json".toMediaType())
            val result = sendMessageRemoteCall(url.toHttpUrl(), RequestType.POST, body, sdk.accessToken, sdk.dataClient, false)
            // A failed post is only logged, and the caller is not told.
            if (result is Result.Error) logError { "Chat message: ${result.exception.message}" }
        }
    }
}
