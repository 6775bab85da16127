package com.torsano.pager

import com.torsano.ui.pager.StorytellerClipsFragment

class PullLevelCollector(
    private val fragment: StorytellerClipsFragment
) {
    /**
     * Mirrors each emitted pull level into the fragment's _ptrLevel state.
     */
    suspend fun collect(level: Float) {
        fragment._ptrLevel.value = level
    }
}
