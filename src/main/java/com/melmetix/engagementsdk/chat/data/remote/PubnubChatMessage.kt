package com.melmetix.engagementsdk.chat.data.remote

import com.google.gson.annotations.SerializedName

/** A chat message as it travels on the channel and as the server answers a send. */
data class PubnubChatMessage(
    @SerializedName("id") val messageId: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("sender_id") val senderId: String?,
    @SerializedName("sender_nickname") val senderNickname: String?,
    @SerializedName("sender_image_url") val senderImageUrl: String?,
    @SerializedName("program_date_time") val programDateTime: String?,
    @SerializedName("custom_data") val custom_data: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("image_width") val image_width: Int?,
    @SerializedName("image_height") val image_height: Int?,
    @SerializedName("chat_room_id") val chatRoomId: String?,
    @SerializedName("quote_message") val quoteMessage: PubnubQuoteChatMessage?,
    @SerializedName("quote_message_id") val quoteMessageId: String?,
    @SerializedName("client_message_id") val clientMessageId: String?,
    @SerializedName("created_at") val createdAt: String?
)
