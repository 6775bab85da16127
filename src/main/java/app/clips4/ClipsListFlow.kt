/*
 * Exposes the in-memory source's clip-list stream unchanged.
 */
package app.clips4

import app.repository.ClipsRepositoryApi

class ClipsListFlow(private val clipsRepository: ClipsRepositoryApi) {

    fun observeClips() = clipsRepository.inMemory().observeClips()
}
