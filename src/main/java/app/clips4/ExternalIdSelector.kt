package app.clips4

import repository.ClipsRepositoryApi

class ExternalIdSelector(private val clipsRepository: ClipsRepositoryApi)
