/*
 * Models a clip feed as one of four states: empty, a loaded ClipFeed, a plain list of clips, or a
 * failure with its cause.
 */
package app.clips2

import com.torsano.domain.entities.clips.Clip
import com.torsano.domain.entities.clips.ClipFeed

sealed class ClipFeedState {
    object Empty: ClipFeedState()
    data class Success(val clipFeed: ClipFeed): ClipFeedState()
    data class IDLE(val clips: List<Clip>): ClipFeedState()
    data class Error(val error: Throwable) : ClipFeedState()
}
