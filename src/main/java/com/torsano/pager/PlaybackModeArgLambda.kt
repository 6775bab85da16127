/*
 * Reads the required ARG_PLAYBACK_MODE string from the activity's launch intent and parses it with
 * PlaybackMode.fromString. A missing extra fails with IllegalArgumentException carrying the
 * message below.
 */
package com.torsano.pager

import com.torsano.domain.entities.PlaybackMode

class PlaybackModeArgLambda(val activity: StoryPagerBaseActivity) :
    () -> PlaybackMode {
    override fun invoke(): PlaybackMode {
        val playbackMode = requireNotNull(activity.intent.getStringExtra("ARG_PLAYBACK_MODE")) {
            "Intent missing required extra: [playbackMode] ARG_PLAYBACK_MODE"
        }
        return PlaybackMode.fromString(playbackMode)
    }
}
