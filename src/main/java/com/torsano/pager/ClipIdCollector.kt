package com.torsano.pager

class ClipIdCollector(
    val viewModel: ClipItemFragment,
) {
    suspend fun collect(clipId: String?) {
        // A null id resets the saved position to 0 instead of starting playback.
        if (clipId == null) {
            viewModel.savedPlaybackPosition = 0L
        } else viewModel.startPlayback(clipId, viewModel.storytellerPlayer)
    }
}
