package app.repository

import app.clips.ClipsPrefsSource
import app.clips.data.ClipsInMemoryDataSource

/**
 * The clips repository of the stories SDK: ClipsRepositoryImpl implements it over its remote,
 * in-memory and preferences sources, and the clips use cases hold it.
 */
interface ClipsRepositoryApi {

    fun inMemory(): ClipsInMemoryDataSource

    fun preferences(): ClipsPrefsSource

    suspend fun loadClipsWithRecover()
}
