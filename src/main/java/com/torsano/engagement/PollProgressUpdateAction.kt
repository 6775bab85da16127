package com.torsano.engagement

import com.torsano.domain.entities.OpenedReason
import com.torsano.ui.pager.StoryViewModel
import com.torsano.ui.pager.pages.PollViewModel
import ticker.PausableTicker

internal class PollProgressUpdateAction(
    private val storyModel: StoryViewModel,
    private val progressSource: PausableTicker,
    private val pollModel: PollViewModel,
    private val pageId: String,
) : Function0<Unit> {
    override operator fun invoke() {
        val targetProgress = progressSource.currentProgress()
        // Fails with IllegalStateException when the pager rejects the current progress.
        check(storyModel.pagerState.isProgressValid(targetProgress)) {
            "Check failed. progressUpdateRequests for poll pageId=$pageId"
        }
        // Progress is read again; reaching 1 advances the story and unpauses the ticker.
        if (progressSource.currentProgress() >= 1f) {
            pollModel.navigator.advance(OpenedReason.STORY_AUTO_PLAYBACK)
            progressSource.setPaused(false)
        }
    }
}
