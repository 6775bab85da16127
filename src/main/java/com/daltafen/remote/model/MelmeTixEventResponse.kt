/*
 * Describes one event decoded by Gson, with a schedule string, prize text and images, a sponsor
 * logo, a default chat room and a list of further rooms. Each room sits inside
 * BaseGSWResponse.ResponseClass, whose type argument tells Gson to decode ChatRoom.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

data class MelmeTixEventResponse(
    @SerializedName("gameId")
    val gameId: String?,
    @SerializedName("programId")
    val programId: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("scheduledAt")
    val scheduledAt: String?,
    @SerializedName("prizeHeader")
    val prizeHeader: String?,
    @SerializedName("prizeBody")
    val prizeBody: String?,
    @SerializedName("prizeImage")
    val prizeImage: String?,
    @SerializedName("sponsorLogoImage")
    val sponsorLogoImage: String?,
    @SerializedName("defaultChatRoom")
    val defaultChatRoom: BaseGSWResponse.ResponseClass<ChatRoom>?,
    @SerializedName("chatRooms")
    val chatRooms: List<BaseGSWResponse.ResponseClass<ChatRoom>>?
) {
    /**
     * Nested, so it is referenced as MelmeTixEventResponse.ChatRoom; createdAt stays a raw string,
     * like scheduledAt, so no date parsing happens here.
     */
    data class ChatRoom(
        @SerializedName("chatId")
        val chatId: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("createdAt")
        val createdAt: String?
    )
}
