package com.melmetix.engagementsdk.chat.data.remote

import com.google.gson.annotations.SerializedName

/** One page of the chat rooms the current user belongs to. */
data class UserChatRoomListResponse(
    @SerializedName("count") val count: Int = 0,
    @SerializedName("next") val next: String? = null,
    @SerializedName("previous") val previous: String? = null,
    @SerializedName("results") val results: List<ChatRoom>? = null
)
