package app.clips4

import app.repository.ClipsRepositoryApi

internal class ClipsUpdater internal constructor(
    private val clipsRepository: ClipsRepositoryApi,
) {
}
