package app.clips4

import repository.ClipsRepositoryApi

class ExternalIdSelector(internal val clipsRepository: ClipsRepositoryApi)
