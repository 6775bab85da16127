package app.clips4

import app.repository.ClipsRepositoryApi

internal class ClipsWriter internal constructor(
    private val clipsRepository: ClipsRepositoryApi,
) {
}
