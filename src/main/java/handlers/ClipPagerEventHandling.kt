package handlers

import app.inject.PagerActivityEvent
import com.torsano.ui.list.StorytellerClipsView

/**
 * Handles the events the clips pager sends back to the list that opened it.
 */
interface ClipPagerEventHandling {
    fun handlePlayerEvent(event: PagerActivityEvent, clipsView: StorytellerClipsView?)
}
