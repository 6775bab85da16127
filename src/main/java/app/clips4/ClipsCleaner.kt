package app.clips4

import app.repository.ClipsRepositoryApi

internal class ClipsCleaner internal constructor(
    private val clipsRepository: ClipsRepositoryApi,
) {
}
