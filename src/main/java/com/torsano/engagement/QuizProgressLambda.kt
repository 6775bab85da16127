package com.torsano.engagement

import com.torsano.domain.entities.OpenedReason
import com.torsano.ui.pager.StoryViewModel
import com.torsano.ui.pager.pages.QuizViewModel
import kotlin.math.roundToLong
import ticker.ComponentBase
import ticker.PausableTicker

internal class QuizProgressLambda(
    private val storyViewModel: StoryViewModel,
    private val timer: PausableTicker,
    private val quizViewModel: QuizViewModel,
    private val pageId: String
) : () -> Unit {
    override fun invoke() {
        // Each tick reports the quiz's timer progress to the story.
        storyViewModel.onPageProgress(quizViewModel, pageId, timer.elapsedMillis, timer.durationMillis)
        val p = timer.progress()
        // Times the question out in the last 5% of the timer, unless the page has no question, an
        // answer is already selected or the question has timed out.
        if (p in 0.95f..1.0f && quizViewModel.question != null && !quizViewModel.isAwaitingAnswer()) {
            quizViewModel.timeoutQuestion()
            val base: ComponentBase = timer
            val current = base.progress()
            // At progress 1.0 the stretch would divide by zero, so it is skipped.
            if (current < 1.0f) {
                // Stretch the total duration so that 800 ms remain from the current progress
                val remaining = 800L.toFloat()
                // E.g. current 0.96: total = 800 / 0.04 = 20000, elapsed = 19200, progress stays
                // 0.96.
                val total = remaining / (1.0f - current)
                base.elapsedMillis = (total - remaining).roundToLong()
                base.durationMillis = total.roundToLong()
            }
        }

        // Re-read, since a stretch keeps progress below 1.
        if (timer.progress() >= 1.0f) {
            timer.setPaused(false)
            quizViewModel.pageFlow.advance(OpenedReason.STORY_AUTO_PLAYBACK)
        }
    }
}
