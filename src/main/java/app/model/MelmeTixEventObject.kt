/*
 * Holds a scheduled game event with its prize display fields and chat rooms, keeping the default
 * room as a separate required value beside the list.
 */
package app.model

data class MelmeTixEventObject(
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
    data class ChatRoom(
        val chatId: String,
        val title: String,
        val createdAt: String
    )
}
