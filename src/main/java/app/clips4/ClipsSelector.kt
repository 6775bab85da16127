/*
 * Exposes a ClipsRepositoryApi as an internal property within this module; declares no methods.
 */
package app.clips4

import app.repository.ClipsRepositoryApi

internal class ClipsSelector internal constructor(
    internal val clipsRepository: ClipsRepositoryApi,
) {
}
