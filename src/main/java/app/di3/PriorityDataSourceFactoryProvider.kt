package app.di3

import com.torsano.exoplayer2.upstream.d
import com.torsano.exoplayer2.upstream.k
import com.torsano.exoplayer2.util.PriorityTaskManager
import javax.inject.Provider

class PriorityDataSourceFactoryProvider(
    private val defaultHttpDataSourceFactory: Provider<d.b>,
    private val priorityTaskManager: Provider<PriorityTaskManager>
) : zl.d<k.a_2> {
    override fun get(): k.a_2 {
        // Both dependencies are fetched on each call, and the constant -1000 goes unchanged into
        // every factory returned here.
        return zl.g.e(
            k.a_2(
                defaultHttpDataSourceFactory.get(),
                priorityTaskManager.get(),
                -1000
            )
        )
    }
}
