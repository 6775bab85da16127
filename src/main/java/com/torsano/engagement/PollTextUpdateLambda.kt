/*
 * When enabled and the poll has a video URI, publishes the selection as text; otherwise sets the
 * flow to null.
 */
package com.torsano.engagement

import com.torsano.ui.pager.pages.PollViewModel

class PollTextUpdateLambda(private val viewModel: PollViewModel) {
    suspend operator fun invoke(enabled: Boolean) {
        if (enabled && viewModel.poll.videoUri != null) {
            viewModel.selectedAnswerFlow.value = viewModel.poll.selected.toString()
        } else {
            viewModel.selectedAnswerFlow.value = null
        }
    }
}
