package com.torsano.pager

import app.flow.factory.PageChangeRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class StoryStateCollector(
    private val owner: StoryFragment,
) : suspend CoroutineScope.() -> Unit {
    /**
     * Consecutive page-change requests for the same page are dropped; each remaining request
     * scrolls the pager while the given scope is active.
     */
    override suspend fun invoke(value: CoroutineScope) {
        owner.storyViewModel.navigator.pageChangeRequestFlow
            .distinctUntilChanged { old, new -> old.page == new.page }
            .onEach(ScrollToPageAction(owner, null) as suspend (PageChangeRequest) -> Unit)
            .launchIn(scope = value)
    }
}
