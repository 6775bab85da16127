package app.clips4

import com.torsano.search.SearchInput
import app.repository.ClipsRepositoryApi

/**
 * Writes the given state to the in-memory clip data.
 */
class ClipStateWriter(private val clipsRepository: ClipsRepositoryApi) {

    fun writeClipState(state: SearchInput?) {
        // A null state is passed through to the in-memory store.
        clipsRepository.inMemory().setPosition(state)
    }
}
