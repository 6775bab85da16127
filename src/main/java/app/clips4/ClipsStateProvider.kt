/*
 * Returns the in-memory source's clip feed StateFlow by casting the repository to
 * ClipsRepositoryImpl, which throws ClassCastException for other implementations.
 */
package app.clips4

import app.repository.ClipsRepositoryApi
import kotlinx.coroutines.flow.StateFlow

internal class ClipsStateProvider internal constructor(
    private val clipsRepository: ClipsRepositoryApi
) {
    fun getClipsState(): StateFlow<*> {
        return (clipsRepository as app.clips.ClipsRepositoryImpl).inMemoryDataSource.clipFeedFlow()
    }
}
