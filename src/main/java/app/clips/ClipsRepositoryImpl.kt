package app.clips

import app.clips.data.ClipsInMemoryDataSource
import app.clips.data.ClipsRemoteDataSource
import app.inject.FeedEvents
import app.repository.ClipsRepositoryApi
import com.torsano.logging.LoggingService
import kotlinx.coroutines.CoroutineDispatcher
import storyteller.delegate.StorytellerDelegateProvider

/**
 * Implements ClipsRepositoryApi from remote, in-memory and preferences sources, with separate
 * dispatchers for IO and main-thread work.
 */
class ClipsRepositoryImpl(
    private val clipsRemoteDataSource: ClipsRemoteDataSource,
    private val clipsInMemoryDataSource: ClipsInMemoryDataSource,
    private val clipsPrefsDataSource: ClipsPrefsSource,
    storytellerDelegateProvider: StorytellerDelegateProvider,
    internal val loggingService: LoggingService,
    internal val storyRepoFlow: FeedEvents,
    internal val ioDispatcher: CoroutineDispatcher,
    internal val mainDispatcher: CoroutineDispatcher,
) : ClipsRepositoryApi {
}
