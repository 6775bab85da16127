package com.melmetix.engagementsdk.chat.data.remote

import com.google.gson.annotations.SerializedName
import com.melmetix.engagementsdk.chat.Visibility

/** A chat room as the server describes it. */
data class ChatRoom(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("visibility") val visibility: Visibility? = null,
    @SerializedName("channels") val channels: Channels? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("chatroom_messages_url") val chatroomMessagesUrl: String? = null
)
