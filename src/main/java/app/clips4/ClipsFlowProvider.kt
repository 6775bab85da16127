package app.clips4

import com.torsano.domain.entities.clips.Clip
import app.repository.ClipsRepositoryApi
import kotlinx.coroutines.flow.StateFlow

/**
 * Provider for the clips flow
 */
internal class ClipsFlowProvider(
    private val clipsRepository: ClipsRepositoryApi
) {
    /**
     * Get a flow of clips
     *
     * @return A flow that emits lists of clips
     */
    fun getClipsFlow(): StateFlow<List<Clip>> {
        // Requires a ClipsRepositoryImpl; any other implementation throws ClassCastException.
        return (clipsRepository as app.clips.ClipsRepositoryImpl).inMemoryDataSource.observeClips()
    }
}
