package app.clips4

import app.repository.ClipsRepositoryApi

class ExternalIdSelector(internal val clipsRepository: ClipsRepositoryApi)
