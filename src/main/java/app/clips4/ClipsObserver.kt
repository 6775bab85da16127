/*
 * Keeps a private ClipsRepositoryApi passed at construction; declares no methods.
 */
package app.clips4

import app.repository.ClipsRepositoryApi

class ClipsObserver internal constructor(
    private val clipsRepository: ClipsRepositoryApi,
) {
}
