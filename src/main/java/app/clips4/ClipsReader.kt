package app.clips4

import app.repository.ClipsRepositoryApi

internal class ClipsReader internal constructor(
    private val clipsRepository: ClipsRepositoryApi,
) {
}
