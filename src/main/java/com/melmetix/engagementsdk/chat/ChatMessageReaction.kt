package com.melmetix.engagementsdk.chat

/** The current user's reaction to a chat message. */
data class ChatMessageReaction(
    val emojiId: String,
    val pubnubActionToken: Long? = null
)
