package app.pager

import com.torsano.domain.entities.clips.ClipWithLikes
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a collector to emit the [ClipWithLikes.liked] flag instead of the input value
 */
class FlagMapCollector(private val upstream: FlowCollector<Boolean>) : FlowCollector<ClipWithLikes> {
    /**
     * Only the liked flag is passed on; the clip is dropped.
     */
    override suspend fun emit(value: ClipWithLikes) {
        upstream.emit(value.liked)
    }
}
