package com.torsano.pager

import kotlinx.coroutines.flow.d

/**
 * Keeps the fragment, so its viewModel is read only when collect runs.
 */
class ClipFlowCollector(private val fragment: ClipPagerFragment) {

    // Runs the view model's flow, limited by the library call with argument 1, to completion.
    suspend fun collect() {
        d.h(d.W(fragment.viewModel.clipsFlow, 1))
    }
}
