package com.torsano.pager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.inject.debounce
/**
 * Collects the clip view model's visibility state flow in the given scope.
 */
class PagerFlowCollector(
    private val fragment: ClipFragment,
) {
    /**
     * Returns once the collector is launched; it runs until scope is cancelled, and each call adds
     * another collector.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.clipViewModel.visibilityState
            .debounce()
            .onEach(RefreshButtonVisibilityUpdater(fragment))
            .launchIn(scope)
    }
}
