/*
 * Maps MelmeTixEventEntity to its domain object. Game and program ids, title, schedule, prize text
 * and image, and sponsor logo are copied, and both the default chat room and every entry of
 * chatRooms go through mapLeader.
 */
package app.mapper2

import app.model.MelmeTixEventObject
import app.model2.MelmeTixEventEntity
import javax.inject.Inject

/**
 * Converts MelmeTixEventEntity into the domain object. Chat rooms are converted with mapLeader.
 */
class TeamInfoMapper @Inject constructor() {

    private fun mapLeader(entity: MelmeTixEventEntity.ChatRoom) =
        MelmeTixEventObject.ChatRoom(
            chatId = entity.chatId,
            title = entity.title,
            createdAt = entity.createdAt
        )

    /**
     * The default room is mapped separately from the list, so it is mapped even if it also appears
     * in chatRooms.
     */
    fun toDomain(entity: MelmeTixEventEntity): MelmeTixEventObject {
        return MelmeTixEventObject(
            gameId = entity.gameId,
            programId = entity.programId,
            title = entity.title,
            scheduledAt = entity.scheduledAt,
            prizeHeader = entity.prizeHeader,
            prizeBody = entity.prizeBody,
            prizeImage = entity.prizeImage,
            sponsorLogoImage = entity.sponsorLogoImage,
            defaultChatRoom = mapLeader(entity.defaultChatRoom),
            chatRooms = entity.chatRooms.map {
                mapLeader(it)
            }
        )
    }
}
