package com.torsano.pager

import clipevents.LoadingState
import clipevents.StateHolder
import com.torsano.ui.pager.ClipPagerActivity
import com.torsano.ui.pager.StorytellerClipsFragment

class ClipEventHandler2(
    private val fragment: StorytellerClipsFragment
) : suspend (StateHolder) -> Unit {
    /**
     * Only LoadingState acts: the clip is reported dismissed, then the host is finished if it is a
     * ClipPagerActivity.
     */
    override suspend fun invoke(event: StateHolder) {
        if (event is LoadingState) {
            fragment.tracker.trackClipDismissed(event.clipId)
            (fragment.requireActivity() as? ClipPagerActivity)?.finish()
        }
    }
}
