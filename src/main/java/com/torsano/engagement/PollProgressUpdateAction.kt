/*
 * On each ticker tick, reports the poll page's elapsed and total milliseconds to the story view
 * model and, once progress reaches 1, auto-advances the page flow.
 */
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
        // Each tick reports the poll's timer progress to the story.
        storyModel.onPageProgress(pollModel, pageId, progressSource.elapsedMillis, progressSource.durationMillis)
        // Checked on every tick, so any tick at or past full progress advances again.
        if (progressSource.progress() >= 1f) {
            pollModel.pageFlow.advance(OpenedReason.STORY_AUTO_PLAYBACK)
            // The ticker is left unpaused after the advance.
            progressSource.setPaused(false)
        }
    }
}
