package app.clips4

import app.repository.ClipsRepositoryApi

class ClipsCleaner internal constructor(
    private val clipsRepository: ClipsRepositoryApi,
) {
}
