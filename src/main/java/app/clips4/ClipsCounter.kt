package app.clips4

import app.repository.ClipsRepositoryApi

internal class ClipsCounter internal constructor(
    private val clipsRepository: ClipsRepositoryApi,
) {
}
