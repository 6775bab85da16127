package com.torsano.ui.list.delegate

import app.inject.OnPagerCleared
import app.inject.PagerActivityEvent
import com.torsano.ui.list.StorytellerClipsView
import handlers.ClipPagerEventHandling
import javax.inject.Inject

/**
 * Tells the clips list's delegate when the clips pager it opened is dismissed.
 */
internal class ClipPagerEventHandlingImpl @Inject constructor() : ClipPagerEventHandling {
    override fun handlePlayerEvent(event: PagerActivityEvent, clipsView: StorytellerClipsView?) {
        if (event is OnPagerCleared) {
            clipsView?.delegate?.onPlayerDismissed()
        }
    }
}
