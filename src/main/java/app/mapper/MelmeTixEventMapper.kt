package app.mapper

import com.daltafen.remote.model.MelmeTixEventResponse
import com.daltafen.remote.utils.stringOrEmpty
import app.model2.MelmeTixEventEntity
import javax.inject.Inject

/**
 * Builds a MelmeTixEventEntity in which missing strings become "" and a missing chat room list
 * becomes an empty list.
 */
class MelmeTixEventMapper @Inject constructor() {

    /**
     * Each chatRooms element's data is cast to ChatRoom, so data of another type throws and null
     * data yields blank fields. A missing defaultChatRoom still yields a ChatRoom2 with blank fields.
     */
    fun toEntity(model: MelmeTixEventResponse) =
        MelmeTixEventEntity(
            gameId = model.gameId.stringOrEmpty(),
            programId = model.programId.stringOrEmpty(),
            title = model.title.stringOrEmpty(),
            scheduledAt = model.scheduledAt.stringOrEmpty(),
            prizeHeader = model.prizeHeader.stringOrEmpty(),
            prizeBody = model.prizeBody.stringOrEmpty(),
            prizeImage = model.prizeImage.stringOrEmpty(),
            sponsorLogoImage = model.sponsorLogoImage.stringOrEmpty(),
            defaultChatRoom = chatRoom(model.defaultChatRoom?.data),
            chatRooms = model.chatRooms?.map { chatRoom(it.data) }
                ?: emptyList()
        )

    /**
     * A null room maps to blank fields rather than null.
     */
    private fun chatRoom(model: MelmeTixEventResponse.ChatRoom?) =
        MelmeTixEventEntity.ChatRoom(
            chatId = model?.chatId.stringOrEmpty(),
            title = model?.title.stringOrEmpty(),
            createdAt = model?.createdAt.stringOrEmpty()
        )
}
