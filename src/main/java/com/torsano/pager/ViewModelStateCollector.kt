/*
 * Starts collecting the clip view model's events in the given scope, skipping nulls and passing
 * each event to a CategoryDetailsLauncher for the fragment.
 */
package com.torsano.pager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class ViewModelStateCollector(
    private val value: CoroutineScope,
    private val owner: ClipFragment,
) {
    operator fun invoke() {
        owner.clipViewModel.eventFlow
            .filterNotNull()
            .onEach(CategoryDetailsLauncher(fragment = owner))
            .launchIn(scope = value)
    }
}
