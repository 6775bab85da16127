/*
 * When a page id is present and the countdown is paused, rescales timer period and delay from its
 * progress; progress at or above 1 leaves the timer unchanged.
 */
package com.torsano.engagement

import com.torsano.ui.pager.pages.PollViewModel
import kotlin.math.roundToLong

class PollTimerLambda(private val viewModel: PollViewModel) {
    suspend operator fun invoke(pageId: String?) {
        if (pageId != null && viewModel.countdownTimer.isPaused) {
            val newProgress = viewModel.countdownTimer.progress()
            if (newProgress < 1f) {
                // Progress 0.5 gives period 5000 and delay 2500.
                val oldDelay = (2500 / (1F - newProgress))
                val newDelay = (oldDelay - 2500).roundToLong()
                viewModel.countdownTimer.delayMillis = newDelay
                viewModel.countdownTimer.periodMillis = oldDelay.roundToLong()
            }
        }
    }
}
