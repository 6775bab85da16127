/*
 * Turns each (previous, current) clip pair into a ClipChange that carries both clips and their
 * one-based list positions. For example, clips at zero-based positions 0 and 1 give prevIdx 1 and
 * newIdx 2. While the previous side is the empty placeholder, it emits null instead.
 */
package app.analytics2

import com.torsano.domain.entities.clips.Clip
import kotlinx.coroutines.flow.FlowCollector

class ClipPairTransformer(
    private val downstream: FlowCollector<ClipChange?>,
    private val analytics: ClipAnalyticsTracker,
) : FlowCollector<Pair<Clip, Clip>> {
    override suspend fun emit(clip: Pair<Clip, Clip>) {
        val xSide = clip.first
        val ySide = clip.second

        // No transition is reported while the previous clip is still the empty placeholder.
        downstream.emit(
            if (xSide == Clip.EMPTY) null
            else ClipChange(
                prev = xSide,
                new = ySide,
                prevIdx = analytics.indexOfClip(xSide),
                newIdx = analytics.indexOfClip(ySide),
            )
        )
    }
}
