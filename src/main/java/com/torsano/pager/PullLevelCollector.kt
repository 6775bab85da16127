/*
 * Copies each pull level the flow emits into the fragment's _ptrLevel state.
 */
package com.torsano.pager

import com.torsano.ui.pager.StorytellerClipsFragment

class PullLevelCollector(
    private val fragment: StorytellerClipsFragment
) : suspend (Float) -> Unit {
    override suspend fun invoke(level: Float) {
        fragment._ptrLevel.value = level
    }
}
