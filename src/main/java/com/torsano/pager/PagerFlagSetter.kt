package com.torsano.pager

import com.torsano.ui.pager.StoryPagerViewModel

/**
 * Sets the pager's data-ready flag to true.
 */
class PagerFlagSetter(private val viewModel: StoryPagerViewModel) {

    fun run() {
        // Only ever sets true; nothing here clears the flag.
        viewModel.isDataReady = true
    }
}
