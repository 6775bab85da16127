/*
 * Builds the ExoPlayer data source factory that reads media through the shared SimpleCache and
 * falls back to a plain HTTP source for data the cache lacks.
 */
package app.di3

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CacheDataSourceFactoryProvider(
    private val videoCache: Provider<SimpleCache>,
    private val defaultHttpDataSourceFactory: Provider<DefaultHttpDataSource.Factory>
) : Factory<CacheDataSource.Factory> {
    override fun get(): CacheDataSource.Factory {
        val cache = videoCache.get()
        val upstreamFactory = defaultHttpDataSourceFactory.get()
        // Matches PriorityCacheDataSourceFactoryProvider in cache and flag value; only the
        // upstream factory differs.
        return Preconditions.checkNotNullFromProvides(
            CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(upstreamFactory)
                .setFlags(2)
        )
    }
}
