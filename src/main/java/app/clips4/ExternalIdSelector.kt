package app.clips4

import app.repository.ClipsRepositoryApi
import com.torsano.clips.ClipNotFoundException

class ExternalIdSelector(internal val clipsRepository: ClipsRepositoryApi) {

    /**
     * Selects the clip whose external id is [externalId]; throws ClipNotFoundException when the
     * current clips hold none.
     */
    fun selectClip(externalId: String) {
        val inMemory = clipsRepository.inMemory()
        val clip = inMemory.observeClips().value.firstOrNull { it.externalId == externalId }
            ?: throw ClipNotFoundException(externalId)
        inMemory.selectClip(clip.id)
    }
}
