package com.melmetix.engagementsdk.publicapis

import com.google.gson.annotations.SerializedName

/** Whether the current user is muted in a chat room. */
data class ChatUserMuteStatus(
    @SerializedName("is_muted") val isMuted: Boolean = false
)
