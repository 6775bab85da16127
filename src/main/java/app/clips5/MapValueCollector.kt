/*
 * Forwards one key's ClipWithLikes from each emitted map downstream, substituting
 * ClipWithLikes(key, false, 0, "") when the map lacks that key.
 */
package app.clips5

import com.torsano.domain.entities.clips.ClipWithLikes
import kotlinx.coroutines.flow.FlowCollector

class MapValueCollector(private val upstream: FlowCollector<ClipWithLikes>, private val key: String):
    FlowCollector<Map<String, ClipWithLikes>> {
    override suspend fun emit(value: Map<String, ClipWithLikes>) {
        upstream.emit(value[key] ?: ClipWithLikes(key, false, 0, ""))
    }
}
