/*
 * Forwards one key's ClipWithShares from each emitted map downstream, substituting
 * ClipWithShares(key, 0, "") when the map lacks that key.
 */
package app.clips5

import com.torsano.domain.entities.clips.ClipWithShares
import kotlinx.coroutines.flow.FlowCollector

class MapEntryCollector(private val upstream: FlowCollector<ClipWithShares>, private val key: String):
    FlowCollector<Map<String, ClipWithShares>> {
    override suspend fun emit(value: Map<String, ClipWithShares>) {
        upstream.emit(value[key] ?: ClipWithShares(key, 0, ""))
    }
}
