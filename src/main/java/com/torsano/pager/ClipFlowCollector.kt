package com.torsano.pager

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.take

/**
 * Keeps the fragment, so its viewModel is read only when collect runs.
 */
class ClipFlowCollector(private val fragment: ClipPagerFragment) {

    // Runs the view model's flow, limited to its first value, to completion.
    suspend fun collect() {
        fragment.viewModel().clipsState.take(1).collect()
    }
}
