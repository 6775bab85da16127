/*
 * A FetchStoriesComplete event passes its result to the delegate, DebugReporter.INSTANCE marks a
 * load start and every other event is dropped; a null view or delegate means nothing happens.
 */
package com.torsano.ui.list.delegate

import app.inject.DebugReporter
import app.inject.FetchStoriesComplete
import app.inject.Reporter
import com.torsano.ui.list.StorytellerClipsView
import handlers.ClipEventHandling
import javax.inject.Inject

/**
 * Tells the clips list's delegate when a load starts and how it ended.
 */
internal class ClipEventHandlingImpl @Inject constructor() : ClipEventHandling {
    override fun handleEvent(event: Reporter, clipsView: StorytellerClipsView?) {
        when (event) {
            is FetchStoriesComplete -> clipsView?.delegate?.onDataLoadComplete(event.success, event.error, event.dataCount)
            DebugReporter.INSTANCE -> clipsView?.delegate?.onDataLoadStarted()
            else -> {}
        }
    }
}
