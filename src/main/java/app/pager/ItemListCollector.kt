package app.pager

import com.torsano.domain.entities.clips.Clip
import com.torsano.domain.entities.clips.ClipFeed
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a collector to emit the [Clip] items instead of the input [ClipFeed]
 */
class ItemListCollector(private val upstream: FlowCollector<List<Clip>>) : FlowCollector<ClipFeed> {
    /**
     * Only the clips list is passed on; the feed's other fields are dropped.
     */
    override suspend fun emit(value: ClipFeed) {
        upstream.emit(value.clips)
    }
}
