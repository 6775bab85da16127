/*
 * Handles each emitted clip id: null resets the fragment's playback position to zero, otherwise
 * playback starts for that id.
 */
package com.torsano.pager

class ClipIdCollector(
    val viewModel: ClipFragment,
) {
    suspend fun collect(clipId: String?) {
        if (clipId == null) {
            viewModel.playbackPosition = 0L
        } else viewModel.startPlayback(clipId, viewModel.storytellerPlayer)
    }
}
