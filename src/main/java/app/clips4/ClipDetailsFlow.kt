/*
 * Returns the same in-memory per-clip stream that ClipByIdFlow exposes, keyed by clip id.
 */
package app.clips4

import app.repository.ClipsRepositoryApi

class ClipDetailsFlow(private val clipsRepository: ClipsRepositoryApi) {

    fun observeClipDetails(clipId: String) =
        clipsRepository.inMemory().observeClip(clipId)
}
