package app.storylist

import java.util.LinkedList

/**
 * Keeps track of the most recently added story IDs, up to [HISTORY_LENGTH] of them.
 */
object RecentStoryIds {
    private const val HISTORY_LENGTH = 20
    private val recentIds: LinkedList<Long> = LinkedList()

    @Synchronized
    operator fun contains(id: Long): Boolean = recentIds.contains(id)

    @Synchronized
    fun add(id: Long) {
        recentIds.add(id)
        if (recentIds.size > HISTORY_LENGTH) {
            // Evicts the oldest id once 21 are held; duplicate ids are stored separately and each
            // counts.
            recentIds.removeAt(0)
        }
    }
}
