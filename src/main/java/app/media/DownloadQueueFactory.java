package app.media;

import javax.inject.Provider;

import android.content.Context;
import app.preload.VideoPreloadServiceImpl;
import app.stories.ContentStatusRepository;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.util.PriorityTaskManager;
import com.torsano.logging.LoggingService;
import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds the video download queue (VideoPreloadServiceImpl) from the two cache data-source
 * factories, the plain HTTP one (wrapped in a DefaultDataSource over the context), the IO scope,
 * the logging service, the task manager and the content status repository.
 */
public final class DownloadQueueFactory implements Factory {

    public final Provider contextProvider;
    public final Provider priorityCacheProvider;
    public final Provider cacheProvider;
    public final Provider httpProvider;
    public final Provider scopeProvider;
    public final Provider loggingProvider;
    public final Provider taskManagerProvider;
    public final Provider statusProvider;

    public DownloadQueueFactory(Provider contextProvider, Provider priorityCacheProvider, Provider cacheProvider,
            Provider httpProvider, Provider scopeProvider, Provider loggingProvider, Provider taskManagerProvider,
            Provider statusProvider) {
        this.contextProvider = contextProvider;
        this.priorityCacheProvider = priorityCacheProvider;
        this.cacheProvider = cacheProvider;
        this.httpProvider = httpProvider;
        this.scopeProvider = scopeProvider;
        this.loggingProvider = loggingProvider;
        this.taskManagerProvider = taskManagerProvider;
        this.statusProvider = statusProvider;
    }

    @Override
    public final Object get() {
        // A new queue per get(); the component caches the one it hands out.
        return new VideoPreloadServiceImpl(
                (CacheDataSource.Factory) this.priorityCacheProvider.get(),
                (CacheDataSource.Factory) this.cacheProvider.get(),
                new DefaultDataSource.Factory((Context) this.contextProvider.get(), (DefaultHttpDataSource.Factory) this.httpProvider.get()),
                (CoroutineScope) this.scopeProvider.get(),
                (LoggingService) this.loggingProvider.get(),
                (PriorityTaskManager) this.taskManagerProvider.get(),
                (ContentStatusRepository) this.statusProvider.get());
    }
}
