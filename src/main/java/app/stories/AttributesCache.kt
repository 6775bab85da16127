package app.stories

import java.util.concurrent.ConcurrentHashMap

/**
 * The clip likes made in this session (and synced from the server's user activity), so that a
 * reloaded feed shows them before the server has counted them.
 */
class AttributesCache {

    val likeCounts = ConcurrentHashMap<String, Int>()

    val likedClips = ConcurrentHashMap<String, Boolean>()

    fun clipLiked(clipId: String) {
        likedClips[clipId] = true
    }
}
