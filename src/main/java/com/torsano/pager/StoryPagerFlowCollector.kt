/*
 * Starts collecting the story navigator's change-request flow in the given scope and passes each
 * request to a NavRequestHandler for the activity. launchIn returns at once, so collection runs in
 * a child job that stops when the scope is cancelled.
 */
package com.torsano.pager

import com.torsano.ui.pager.StoryPagerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class StoryPagerFlowCollector(
    val activity: StoryPagerActivity,
) : suspend CoroutineScope.() -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // One handler instance is created here and reused for every emitted request.
        activity.viewModel.dataSource.storiesNavigator.storyChangeRequestFlow
            .onEach(NavRequestHandler(activity, null) as suspend (Any?) -> Unit)
            .launchIn(scope)
    }
}
