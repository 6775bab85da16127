package com.torsano.pager

import app.flow.factory.StoryNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class StoryStateCollector(
    private val value: CoroutineScope,
    private val owner: StoryFragment,
) {
    /**
     * Consecutive page-change requests with the same triggeredBy are dropped; each remaining
     * request scrolls the pager while the given scope is active.
     */
    operator fun invoke() {
        (owner.navigatorLazy.value as StoryNavigator).pageChangeRequestFlow
            .distinctUntilChanged { old, new -> old.triggeredBy == new.triggeredBy }
            .onEach(ScrollToPageAction(owner))
            .launchIn(scope = value)
    }
}
