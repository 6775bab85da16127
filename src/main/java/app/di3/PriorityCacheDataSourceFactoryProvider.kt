/*
 * Builds a cache-backed ExoPlayer data source factory whose upstream is the priority-gated HTTP
 * source rather than the plain one.
 */
package app.di3

import com.google.android.exoplayer2.upstream.PriorityDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class PriorityCacheDataSourceFactoryProvider(
    private val videoCache: Provider<SimpleCache>,
    private val priorityDataSourceFactory: Provider<PriorityDataSource.Factory>
) : Factory<CacheDataSource.Factory> {
    override fun get(): CacheDataSource.Factory {
        val cache = videoCache.get()
        val upstreamFactory = priorityDataSourceFactory.get()

        // Only network reads for data missing from the video cache pass through the priority
        // source; cache hits are read from the cache directly.
        return Preconditions.checkNotNullFromProvides(
            CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(upstreamFactory)
                .setFlags(2)
        )
    }
}
