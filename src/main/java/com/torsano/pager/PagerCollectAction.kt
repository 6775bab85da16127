package com.torsano.pager

import com.torsano.ui.pager.StoryPagerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Collects the pager's finish requests in the given scope; each one closes the activity.
 */
public class PagerCollectAction(
	public val activity: StoryPagerActivity,
) : suspend CoroutineScope.() -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		activity.viewModel.lazyPageList.value
			.onEach(PageStateCollectAction(activity))
			.launchIn(scope)
	}
}
