/*
 * Maps each incoming clip to whether its id equals clipId; a null clip matches only a null clipId.
 */
package app.clips4

import com.torsano.domain.entities.clips.Clip
import kotlinx.coroutines.flow.FlowCollector

class ClipIdFilter(
    private val downstream: FlowCollector<Boolean>,
    private val clipId: String?
) : FlowCollector<Clip?> {

    override suspend fun emit(value: Clip?) {
        downstream.emit(value?.id == clipId)
    }
}
