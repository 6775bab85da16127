package app.clips5

import com.torsano.domain.entities.clips.ClipWithShares
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * The share state of one clip, read from the store's share map; a clip without an entry reads as
 * not shared.
 */
class ShareEditor(
    private val shares: StateFlow<Map<String, ClipWithShares>>,
    private val clipId: String,
) : Flow<ClipWithShares> {

    override suspend fun collect(collector: FlowCollector<ClipWithShares>) {
        shares.collect(MapEntryCollector(collector, clipId))
    }
}
