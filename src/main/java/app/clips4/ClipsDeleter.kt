package app.clips4

import app.repository.ClipsRepositoryApi

class ClipsDeleter internal constructor(
    private val clipsRepository: ClipsRepositoryApi,
) {
    /** Likes the clip: the store marks it liked and counts one like more. */
    fun deleteClip(clipId: String) {
        clipsRepository.inMemory().incrementLikeCount(clipId)
    }
}
