/*
 * Converts chat messages both ways between the PubNub wire shapes and the SDK's ChatMessage. For
 * incoming messages, the caller supplies the channel, timetoken, reaction counts, own reaction and
 * event, because the wire message does not carry them. For outgoing messages, the caller supplies
 * programDateTime. Quotes nest only one level deep, because the quote type holds no quote of its
 * own.
 */
package com.melmetix.engagementsdk.chat.data

import com.melmetix.engagementsdk.chat.ChatMessage
import com.melmetix.engagementsdk.chat.ChatMessageReaction
import com.melmetix.engagementsdk.chat.data.remote.PubnubChatEventType
import com.melmetix.engagementsdk.chat.data.remote.PubnubChatMessage
import com.melmetix.engagementsdk.chat.data.remote.PubnubQuoteChatMessage

/**
 * Sets neither quoteMessage nor quoteMessageId, so a message built from a quote never carries a
 * further quote.
 */
internal fun PubnubQuoteChatMessage.toChatMessage(
    channel: String,
    timetoken: Long,
    emojiCountMap: Map<String, Int>,
    myReaction: ChatMessageReaction?,
    event: PubnubChatEventType
) = ChatMessage(
    event = event,
    timetoken = timetoken,
    channel = channel,
    chatRoomId = chatRoomId,
    message = message,
    customData = custom_data,
    senderId = senderId,
    senderDisplayName = senderNickname,
    senderDisplayPic = senderImageUrl,
    id = messageId,
    imageUrl = imageUrl,
    image_width = image_width,
    image_height = image_height,
    reactions = emojiCountMap,
    myReaction = myReaction,
    createdAt = createdAt,
    clientMessageId = clientMessageId
)


/**
 * A quote is mapped with timetoken 0, an empty reaction map, no own reaction and MESSAGE_CREATED,
 * whatever event the outer message has. A null quote stays null.
 */
internal fun PubnubChatMessage.toChatMessage(
    channel: String,
    timetoken: Long,
    emojiCountMap: Map<String, Int>,
    myReaction: ChatMessageReaction?,
    event: PubnubChatEventType
) = ChatMessage(
    event = event,
    timetoken = timetoken,
    channel = channel,
    chatRoomId = chatRoomId,
    message = message,
    customData = custom_data,
    senderId = senderId,
    senderDisplayName = senderNickname,
    senderDisplayPic = senderImageUrl,
    id = messageId,
    imageUrl = imageUrl,
    image_width = image_width,
    image_height = image_height,
    reactions = emojiCountMap,
    myReaction = myReaction,
    createdAt = createdAt,
    quoteMessage = quoteMessage?.toChatMessage(
        channel,
        0L,
        mutableMapOf(),
        null,
        event = PubnubChatEventType.MESSAGE_CREATED
    ),
    quoteMessageId = quoteMessageId,
    clientMessageId = clientMessageId
)


/**
 * Used for the quote inside an outgoing message. The ChatMessage's customData is not copied, and
 * the result has no quote fields.
 */
internal fun ChatMessage.toPubnubQuoteChatMessage(programDateTime: String?) = PubnubQuoteChatMessage(
    messageId = id,
    message = message,
    senderId = senderId,
    senderNickname = senderDisplayName,
    senderImageUrl = senderDisplayPic,
    programDateTime = programDateTime,
    custom_data = "",
    imageUrl = imageUrl,
    image_width = image_width,
    image_height = image_height,
    chatRoomId = chatRoomId,
    clientMessageId = clientMessageId,
    createdAt = createdAt
)

/**
 * quoteMessageId is read from the quote object's id rather than from this message's
 * quoteMessageId, so it is null whenever quoteMessage is null. The quote itself is sent with a
 * null programDateTime.
 */
internal fun ChatMessage.toPubnubChatMessage(
    programDateTime: String?,
) = PubnubChatMessage(
    messageId = id,
    message = message,
    senderId = senderId,
    senderNickname = senderDisplayName,
    senderImageUrl = senderDisplayPic,
    programDateTime = programDateTime,
    custom_data = "",
    imageUrl = imageUrl,
    image_width = image_width,
    image_height = image_height,
    chatRoomId = chatRoomId,
    quoteMessage = quoteMessage?.toPubnubQuoteChatMessage(null),
    quoteMessageId = quoteMessage?.id,
    clientMessageId = clientMessageId,
    createdAt = createdAt
)
