/*
 * Collects the tooltip state, passed through debounce, in the given scope. Each emitted value goes
 * to LoadClipsLambda until the scope is cancelled.
 */
package com.torsano.pager

import app.inject.debounce
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ClipsStateCollectorLambda(private val fragment: ClipFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        debounce(fragment.clipViewModel.tooltipState).onEach(LoadClipsLambda(fragment)).launchIn(scope)
    }
}
