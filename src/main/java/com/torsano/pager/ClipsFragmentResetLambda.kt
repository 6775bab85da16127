package com.torsano.pager

import com.torsano.ui.pager.StorytellerClipsFragment

/**
 * Clears the `isPaused` flag of [StorytellerClipsFragment.clipPagerFragment], if present.
 */
class ClipsFragmentResetLambda(private val fragment: StorytellerClipsFragment) {

    fun run() {
        // Reads clipPagerFragment at call time, not at construction.
        fragment.clipPagerFragment?.isPaused = false
    }
}
