package app.clips4

import app.repository.ClipsRepositoryApi

internal class ClipsHolder internal constructor(
    private val clipsRepository: ClipsRepositoryApi,
) {
    companion object {
    }
}
