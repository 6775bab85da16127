/*
 * Exposes a ClipsRepositoryApi as an internal property; declares no methods of its own.
 */
package app.clips4

import app.repository.ClipsRepositoryApi

class ClipsUpdater internal constructor(
    internal val clipsRepository: ClipsRepositoryApi,
) {
}
