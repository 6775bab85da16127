package com.torsano.pager

import com.torsano.ui.pager.StorytellerClipsFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Lambda for resetting the ptr level on error
 */
class ProgressResetErrorHandler(private val fragment: StorytellerClipsFragment) : suspend (FlowCollector<*>, Throwable) -> Unit {
    /**
     * Has the Flow catch operator's shape; the throwable is not rethrown, only the level reset.
     */
    override suspend fun invoke(flow: FlowCollector<*>, throwable: Throwable) {
        // Reset the ptr level when the flow fails
        fragment._ptrLevel.value = 0f
    }
}
