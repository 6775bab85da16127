package app.clips4

import app.repository.ClipsRepositoryApi
import com.torsano.clips.ClipNotFoundException

/**
 * Use case for selecting a clip
 */
class SelectClipUseCase(
    private val clipsRepository: ClipsRepositoryApi
) {
    /**
     * Select a clip by ID
     *
     * @param clipId The ID of the clip to select
     */
    suspend fun selectClip(clipId: String) {
        // First verify the clip exists
        val clips = (clipsRepository as app.clips.ClipsRepositoryImpl).inMemoryDataSource.observeClips().value
        // Checked against the current snapshot only; an empty list rejects every ID.
        val clipExists = clips.any { it.id == clipId }

        if (!clipExists) {
            // Thrown before selection, so an unknown ID never reaches the data source.
            throw ClipNotFoundException(clipId)
        }

        // Then select it
        clipsRepository.inMemoryDataSource.selectClip(clipId)
    }
}
