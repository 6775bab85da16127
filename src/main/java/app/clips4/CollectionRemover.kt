package app.clips4

import app.repository.ClipsRepositoryApi

class CollectionRemover(private val clipsRepository: ClipsRepositoryApi) {

    /**
     * Removes a collection from memory: the in-memory collection is cleared when it is this one.
     */
    fun deleteCollection(collection: String) {
        with(clipsRepository.inMemory()) {
            if (collectionFlow().value == collection) setCollection("")
        }
    }
}
