/*
 * Collects the clip view model's paused state in the given scope and passes each value to
 * PlayButtonVisibilityUpdater. Collection lasts until that scope is cancelled.
 */
package com.torsano.pager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ClipsSecondaryStateCollectorLambda(private val fragment: ClipFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.clipViewModel.pausedState.onEach(PlayButtonVisibilityUpdater(fragment)).launchIn(scope)
    }
}
