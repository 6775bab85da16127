package com.torsano.pager

import kotlinx.coroutines.flow.collect

/**
 * Keeps the fragment, so its viewModel is read only when collect runs.
 */
class ClipFlowCollector(private val fragment: ClipPagerFragment) {

    // Runs the view model's flow, limited by the library call with argument 1, to completion.
    suspend fun collect() {
        collect(d.W(fragment.viewModel.clipsFlow, 1))
    }
}
