package app.stories

/**
 * The user's read state of pages; UserStatusManager keeps it.
 */
interface ContentStatusRepository {

    fun markPageRead(pageId: String)
}
