/*
 * Adapts a String collector to accept clips with shares, forwarding only each clip's id
 * downstream.
 */
package app.pager

import com.torsano.domain.entities.clips.ClipWithShares
import kotlinx.coroutines.flow.FlowCollector

class ClipIdCollector(private val delegate: FlowCollector<String>) : FlowCollector<ClipWithShares> {
    override suspend fun emit(value: ClipWithShares) {
        delegate.emit(value.id)
    }
}
