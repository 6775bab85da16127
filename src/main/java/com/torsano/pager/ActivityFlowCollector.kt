/*
 * Starts collecting the view model's action flow in a scope the caller supplies, and passes each
 * action to a StoryPagerActivityCoroutine built for the activity.
 */
package com.torsano.pager

import com.torsano.ui.pager.StoryPagerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Collects the pager's actions in the given scope. */
class ActivityFlowCollector(
    private val activity: StoryPagerActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // launchIn returns at once, and collection stops when that scope is cancelled.
        activity.viewModel.actions.onEach(StoryPagerActivityCoroutine(activity)).launchIn(scope)
    }
}
