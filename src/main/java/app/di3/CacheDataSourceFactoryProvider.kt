package app.di3

import com.torsano.exoplayer2.upstream.cache.a_2
import com.torsano.exoplayer2.upstream.cache.h
import com.torsano.exoplayer2.upstream.d
import javax.inject.Provider

class CacheDataSourceFactoryProvider(
    private val videoCache: Provider<h>,
    private val defaultHttpDataSourceFactory: Provider<d.b>
) : zl.d<a_2.c> {
    override fun get(): a_2.c {
        val cache = videoCache.get()
        val upstreamFactory = defaultHttpDataSourceFactory.get()
        // Same cache, upstream and d(2) chain as PriorityCacheDataSourceFactoryProvider; only the
        // upstream differs, so keep the two in step.
        return zl.g.e(
            a_2.c()
                .c(cache)
                .e(upstreamFactory)
                .d(2)
        )
    }
}
