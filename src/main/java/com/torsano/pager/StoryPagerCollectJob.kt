/*
 * Combines a ScrollFlow over the view model's isGestureActive with its non-null stories. Once both
 * have emitted, each new value from either reruns PagerItemsUpdater with the latest stories until
 * collection stops.
 */
package com.torsano.pager

import kotlinx.coroutines.flow.filterNotNull
import com.torsano.ui.pager.StoryPagerActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import app.pager.ScrollFlow

class StoryPagerCollectJob (
    private val activity: StoryPagerActivity
) {
    suspend fun run() {
        val viewModel = activity.viewModel
        val isGestureActive = viewModel.isGestureActive
        combine(ScrollFlow(isGestureActive), viewModel.stories.filterNotNull()) { _, items -> PagerItemsUpdater(items, activity).update() }.collect()
    }
}
