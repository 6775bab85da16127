package app.clips4

import app.repository.ClipsRepositoryApi

internal class ClipsDeleter internal constructor(
    private val clipsRepository: ClipsRepositoryApi,
) {
}
