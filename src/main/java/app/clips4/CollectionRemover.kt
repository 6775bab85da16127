package app.clips4

import app.repository.ClipsRepositoryApi

class CollectionRemover(private val clipsRepository: ClipsRepositoryApi) {

    /**
     * Sets the collection whose clips the in-memory feed loads (the clips controller's set-collection
     * use case).
     */
    fun deleteCollection(collection: String) {
        clipsRepository.inMemory().setCollection(collection)
    }
}
