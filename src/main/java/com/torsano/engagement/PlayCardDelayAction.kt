/*
 * Waits five seconds, then sets loading to true; cancelling during the wait skips that.
 */
package com.torsano.engagement

import com.torsano.ui.pager.pages.BasePageViewModel
import kotlinx.coroutines.delay

class PlayCardDelayAction(private val viewModel: BasePageViewModel) {
    suspend fun invoke() {
        delay(5000)
        viewModel.loading.value = true
    }
}
