package handlers

import app.inject.Reporter
import com.torsano.ui.list.StorytellerClipsView

/**
 * Handles the clip feed's load events for a clips list.
 */
interface ClipEventHandling {
    fun handleEvent(event: Reporter, clipsView: StorytellerClipsView?)
}
