package app.clips4

import app.repository.ClipsRepositoryApi

class ClipsDeleter internal constructor(
    private val clipsRepository: ClipsRepositoryApi,
) {
}
