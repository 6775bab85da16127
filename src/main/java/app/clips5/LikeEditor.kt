package app.clips5

import com.torsano.domain.entities.clips.ClipWithLikes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * The like state of one clip, read from the store's like map; a clip without an entry reads as
 * not liked with no likes.
 */
class LikeEditor(
    private val likes: StateFlow<Map<String, ClipWithLikes>>,
    private val clipId: String,
) : Flow<ClipWithLikes> {

    override suspend fun collect(collector: FlowCollector<ClipWithLikes>) {
        likes.collect(MapValueCollector(collector, clipId))
    }
}
