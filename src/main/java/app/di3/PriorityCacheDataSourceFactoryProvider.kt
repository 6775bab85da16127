package app.di3

import com.torsano.exoplayer2.upstream.cache.a_2
import com.torsano.exoplayer2.upstream.cache.h
import com.torsano.exoplayer2.upstream.k
import javax.inject.Provider

class PriorityCacheDataSourceFactoryProvider(
    private val videoCache: Provider<h>,
    private val priorityDataSourceFactory: Provider<k.a_2>
) : zl.d<a_2.c> {
    override fun get(): a_2.c {
        val cache = videoCache.get()
        val upstreamFactory = priorityDataSourceFactory.get()

        // Matches CacheDataSourceFactoryProvider except that the upstream comes from
        // priorityDataSourceFactory; keep the cache and d(2) aligned.
        return zl.g.e(
            a_2.c()
                .c(cache)
                .e(upstreamFactory)
                .d(2)
        )
    }
}
