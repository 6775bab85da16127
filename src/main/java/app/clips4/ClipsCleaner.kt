package app.clips4

import app.repository.ClipsRepositoryApi

class ClipsCleaner internal constructor(
    private val clipsRepository: ClipsRepositoryApi,
) {
    /** Takes the like back: the store marks the clip not liked and counts one like less. */
    fun cleanClips(clipId: String) {
        clipsRepository.inMemory().decrementLikeCount(clipId)
    }
}
