/*
 * Pauses the poll countdown when enabled is true and resumes it when false.
 */
package com.torsano.engagement

import com.torsano.ui.pager.pages.PollViewModel

class PollToggleLambda(private val viewModel: PollViewModel) {
    suspend operator fun invoke(enabled: Boolean) {
        viewModel.countdownTimer.setPaused(enabled)
    }
}
