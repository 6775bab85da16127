package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.chat.data.remote.PubnubChatEventType

/** A chat message as the chat shows it, with its reactions and the message it quotes. */
data class ChatMessage(
    var event: PubnubChatEventType,
    val timetoken: Long,
    val channel: String,
    val chatRoomId: String?,
    var message: String?,
    val customData: String?,
    val senderId: String?,
    val senderDisplayName: String?,
    val senderDisplayPic: String?,
    var id: String?,
    val imageUrl: String? = null,
    val image_width: Int? = null,
    val image_height: Int? = null,
    var reactions: Map<String, Int> = emptyMap(),
    var myReaction: ChatMessageReaction? = null,
    val createdAt: String? = null,
    val quoteMessage: ChatMessage? = null,
    val quoteMessageId: String? = null,
    val clientMessageId: String? = null
)
