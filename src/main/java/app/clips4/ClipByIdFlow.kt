/*
 * Exposes the in-memory source's stream for a single clip, looked up by its id.
 */
package app.clips4

import app.repository.ClipsRepositoryApi

class ClipByIdFlow(private val clipsRepository: ClipsRepositoryApi) {

    fun observeClip(clipId: String) = clipsRepository.inMemory().observeClip(clipId)
}
