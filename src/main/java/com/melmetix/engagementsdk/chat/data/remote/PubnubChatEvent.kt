package com.melmetix.engagementsdk.chat.data.remote

import com.google.gson.annotations.SerializedName

/** An event from a channel: its wire name and what it carries. */
data class PubnubChatEvent<T>(
    @SerializedName("event") val event: String,
    @SerializedName("payload") val payload: T
)
