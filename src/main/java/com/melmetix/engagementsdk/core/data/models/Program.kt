package com.melmetix.engagementsdk.core.data.models

import com.google.gson.annotations.SerializedName
import com.melmetix.engagementsdk.chat.data.remote.ChatRoom

/** A program (a game or show) as the server describes it: its widget channel, timeline and chat. */
data class Program(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subscribe_channel") val subscribeChannel: String? = null,
    @SerializedName("timeline_url") val timelineUrl: String? = null,
    @SerializedName("default_chat_room") val defaultChatRoom: ChatRoom? = null,
    @SerializedName("leaderboards") val leaderboards: List<LeaderBoardResource>? = null
)
