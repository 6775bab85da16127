/*
 * Describes one scheduled game event with prize text and image, a sponsor logo, and the chat rooms
 * attached to it.
 */
package app.model2

data class MelmeTixEventEntity(
        val gameId: String,
        val programId: String,
        val title: String,
        val scheduledAt: String,
        val prizeHeader: String,
        val prizeBody: String,
        val prizeImage: String,
        val sponsorLogoImage: String,
        val defaultChatRoom: ChatRoom,
        val chatRooms: List<ChatRoom>
) {
        /**
         * One shape serves both the default room and each entry in chatRooms.
         */
        data class ChatRoom(
                val chatId: String,
                val title: String,
                val createdAt: String
        )
}
