/*
 * Wraps the in-memory selected-clip state, together with the given clip id, in a QueryFlow.
 */
package app.clips4

import app.repository.ClipsRepositoryApi

class ClipStateFlow(private val clipsRepository: ClipsRepositoryApi) {

    fun observeClipState(clipId: String) =
        QueryFlow(clipsRepository.inMemory().getSelectedClipState(), clipId)

}
