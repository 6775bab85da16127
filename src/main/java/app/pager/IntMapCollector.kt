/*
 * Maps each clip-with-shares value to its share count and passes that count to the delegate.
 */
package app.pager

import com.torsano.domain.entities.clips.ClipWithShares
import kotlinx.coroutines.flow.FlowCollector

internal class IntMapCollector(private val delegate: FlowCollector<Int>) : FlowCollector<ClipWithShares> {
    override suspend fun emit(value: ClipWithShares) {
        delegate.emit(value.shareCount)
    }
}
