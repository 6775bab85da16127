/*
 * Progress step for an image page on each tick. It reports progress to ad tracking and to the
 * story model, and moves to the next page automatically once progress is complete.
 */
package com.torsano.engagement

import com.torsano.domain.entities.OpenedReason
import com.torsano.ui.pager.StoryViewModel
import com.torsano.ui.pager.pages.ImageViewModel
import ticker.PausableTicker

class ProgressUpdateAction(
    val model: ImageViewModel,
    val progress: PausableTicker,
    val storyModel: StoryViewModel
) : () -> Unit {
    override fun invoke() {
        model.trackAdProgress(progress.progress())
        storyModel.onPageProgress(model, model.pageId, progress.elapsedMillis, progress.durationMillis)
        // progress() is read a second time here. At 1.0 or more, the ticker is unpaused and the
        // page flow advances.
        if (progress.progress() >= 1.0f) {
            progress.setPaused(false)
            model.pageFlow.advance(OpenedReason.STORY_AUTO_PLAYBACK)
        }
    }
}
