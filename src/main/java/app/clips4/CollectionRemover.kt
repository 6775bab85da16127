package app.clips4

import app.repository.ClipsRepositoryApi

class CollectionRemover(private val clipsRepository: ClipsRepositoryApi) {

    /**
     * Removes a collection from memory.
     */
    fun deleteCollection(collection: String) {
        clipsRepository.inMemory().removeCollection(collection)
    }
}
