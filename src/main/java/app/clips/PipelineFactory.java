/*
 * Dagger factory that builds a ClipsRepositoryImpl. It holds one Provider per constructor
 * argument, and each get call resolves every provider and passes the results in the constructor's
 * order. Every get builds a new repository; whether the dependencies are new as well depends on
 * the providers. The field names do not match the types they carry, for example repoProvider
 * yields a LoggingService, so go by the types.
 */
package app.clips;

import javax.inject.Provider;

import com.torsano.logging.LoggingService;

import app.inject.FeedEvents;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import app.clips.data.ClipsRemoteDataSource;
import app.clips.data.ClipsInMemoryDataSource;

import storyteller.delegate.StorytellerDelegateProvider;

public final class PipelineFactory implements Factory<ClipsRepositoryImpl> {
    public final Provider<ClipsRemoteDataSource> sourceProvider;
    public final Provider<ClipsInMemoryDataSource> configProvider;
    public final Provider<ClipsPrefsSource> storeProvider;
    public final Provider<StorytellerDelegateProvider> cacheProvider;
    public final Provider<LoggingService> repoProvider;
    public final Provider<FeedEvents> settingsProvider;
    /**
     * Both dispatchers have the same type, so only their position tells main from IO. Swapping
     * them here, in the constructor or in get would still compile but would hand the repository
     * the wrong dispatcher.
     */
    public final Provider<CoroutineDispatcher> mainDispatcherProvider, ioDispatcherProvider;

    public PipelineFactory(final Provider<ClipsRemoteDataSource> sourceProvider,
            final Provider<ClipsInMemoryDataSource> configProvider, final Provider<ClipsPrefsSource> storeProvider,
            final Provider<StorytellerDelegateProvider> cacheProvider, final Provider<LoggingService> repoProvider,
            final Provider<FeedEvents> settingsProvider,
            final Provider<CoroutineDispatcher> mainDispatcherProvider,
            final Provider<CoroutineDispatcher> ioDispatcherProvider) {
        this.sourceProvider = sourceProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.cacheProvider = cacheProvider;
        this.repoProvider = repoProvider;
        this.settingsProvider = settingsProvider;
        this.mainDispatcherProvider = mainDispatcherProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public ClipsRepositoryImpl get() {
        // The order of the arguments must match the ClipsRepositoryImpl constructor, and each
        // provider is called exactly once for each repository built.
        return new ClipsRepositoryImpl(sourceProvider.get(), configProvider.get(), storeProvider.get(),
                cacheProvider.get(), repoProvider.get(), settingsProvider.get(),
                mainDispatcherProvider.get(), ioDispatcherProvider.get());
    }
}
