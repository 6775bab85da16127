/*
 * Forwards a clip downstream only when its url is non-empty; other clips are dropped.
 */
package app.pager

import com.torsano.domain.entities.clips.Clip
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyClipFlowFilter(private val downstream: FlowCollector<Clip>) :
    FlowCollector<Clip> {

    override suspend fun emit(value: Clip) {
        if (value.url.isNotEmpty()) downstream.emit(value)
    }
}
