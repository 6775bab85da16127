package com.torsano.pager

import com.torsano.ui.pager.ClipPagerActivity
import com.torsano.ui.pager.StorytellerClipsFragment
import state.LoadingState
import state.StateHolder

class ClipsFragmentEventHandler(
    private val fragment: StorytellerClipsFragment
) : suspend (StateHolder) -> Unit {
    /**
     * Only LoadingState acts: the clip is reported dismissed, then the host is finished if it is a
     * ClipPagerActivity. The event names no place of dismissal, so none is reported.
     */
    override suspend fun invoke(event: StateHolder) {
        if (event is LoadingState) {
            fragment.tracker.trackClipDismissed(location = null)
            (fragment.requireActivity() as? ClipPagerActivity)?.finish()
        }
    }
}
