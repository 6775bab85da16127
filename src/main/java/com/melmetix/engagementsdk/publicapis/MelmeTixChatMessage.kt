package com.melmetix.engagementsdk.publicapis

import com.google.gson.annotations.SerializedName

/** A chat message as the SDK hands it to the app. */
data class MelmeTixChatMessage(
    @SerializedName("id") val id: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("sender_id") val senderId: String? = null,
    @SerializedName("sender_nickname") val nickname: String? = null,
    @SerializedName("sender_image_url") val userPic: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("custom_data") val customData: String? = null
)
