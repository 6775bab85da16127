package com.torsano.pager

import com.torsano.ui.pager.StoryPagerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class StoryPagerFlowCollector(
    val activity: StoryPagerActivity,
) {
    suspend fun collect(scope: CoroutineScope) {
        // launchIn returns at once; the handler then runs for each nav request until scope is
        // cancelled.
        activity.viewModel.navigation.navRequest
            .onEach(NavRequestHandler(activity))
            .launchIn(scope)
    }
}
