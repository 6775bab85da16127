/*
 * Reads the required playback mode string from fragment arguments and converts it with
 * PlaybackMode.fromString; a missing string throws IllegalArgumentException.
 */
package com.torsano.engagement

import com.torsano.domain.entities.PlaybackMode

class PlaybackModeArgument(private val fragment: EngagementFragment) : () -> PlaybackMode {
    override fun invoke(): PlaybackMode = requireNotNull(fragment.requireArguments().getString("ARG_PLAYBACK_MODE")) { "Bundle missing required extra: [playbackMode] ARG_PLAYBACK_MODE" }.let { PlaybackMode.fromString(it) }
}
