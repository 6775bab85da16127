package app.clips4

import app.repository.ClipsRepositoryApi

internal class ClipsObserver internal constructor(
    private val clipsRepository: ClipsRepositoryApi,
) {
}
