package app.clips

import app.clips.data.ClipsInMemoryDataSource
import app.clips.data.ClipsRemoteDataSource
import app.inject.FeedEvents
import app.repository.ClipsRepositoryApi
import com.torsano.clipfeed.StartFeedLoadLambda
import kotlinx.coroutines.coroutineScope
import com.torsano.logging.LoggingService
import kotlinx.coroutines.CoroutineDispatcher
import storyteller.delegate.StorytellerDelegateProvider

/**
 * Implements ClipsRepositoryApi from remote, in-memory and preferences sources, with separate
 * dispatchers for IO and main-thread work.
 */
class ClipsRepositoryImpl(
    internal val remoteDataSource: ClipsRemoteDataSource,
    internal val inMemoryDataSource: ClipsInMemoryDataSource,
    private val clipsPrefsDataSource: ClipsPrefsSource,
    storytellerDelegateProvider: StorytellerDelegateProvider,
    internal val loggingService: LoggingService,
    internal val storyRepoFlow: FeedEvents,
    internal val mainDispatcher: CoroutineDispatcher,
    internal val ioDispatcher: CoroutineDispatcher,
) : ClipsRepositoryApi {

    override fun inMemory() = inMemoryDataSource

    override fun preferences() = clipsPrefsDataSource

    // Fetches the feed on the IO dispatcher and applies it in memory; a failed fetch loads an empty
    // feed and reports content not found.
    override suspend fun loadClipsWithRecover() = coroutineScope { StartFeedLoadLambda(this@ClipsRepositoryImpl).invoke(this) }
}
