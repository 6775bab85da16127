package com.melmetix.engagementsdk.chat.data.remote

/** The kinds of event that arrive on the chat and reaction channels, with their wire names. */
enum class PubnubChatEventType(val key: String) {
    MESSAGE_CREATED("message-created"),
    USER_REACTION_CREATED("user-reaction-added"),
    USER_REACTION_REMOVED("user-reaction-removed"),
    REACTION_SPACE_UPDATED("reaction-space-updated")
}

/** The event type with this wire name, or null for one the SDK does not know. */
fun String.toPubnubChatEventType(): PubnubChatEventType? =
    PubnubChatEventType.values().firstOrNull { it.key == this }
