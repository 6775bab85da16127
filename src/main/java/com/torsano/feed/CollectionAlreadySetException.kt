package com.torsano.feed

/**
 * Thrown when a clips store that has been closed is asked to switch to another collection.
 */
class CollectionAlreadySetException(
    val collection: String,
    val currentCollection: String,
) : IllegalStateException("Collection already set to '$currentCollection', can't set '$collection'")
