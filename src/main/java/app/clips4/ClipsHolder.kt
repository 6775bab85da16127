/*
 * Exposes a ClipsRepositoryApi as an internal property; the companion object is empty.
 */
package app.clips4

import app.repository.ClipsRepositoryApi

class ClipsHolder internal constructor(
    internal val clipsRepository: ClipsRepositoryApi,
) {
    companion object {
    }
}
