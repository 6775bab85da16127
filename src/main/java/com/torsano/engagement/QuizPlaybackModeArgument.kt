/*
 * Reads the playback mode argument as a string and converts it through PlaybackMode.fromString. A
 * missing key throws IllegalArgumentException.
 */
package com.torsano.engagement

import com.torsano.domain.entities.PlaybackMode

class QuizPlaybackModeArgument(
    val fragment: QuizFragment
) : () -> PlaybackMode {
    override fun invoke(): PlaybackMode {
        val raw = fragment.requireArguments().getString("ARG_PLAYBACK_MODE")
            ?: throw IllegalArgumentException("Bundle missing required extra: [playbackMode] ARG_PLAYBACK_MODE")
        return PlaybackMode.fromString(raw)
    }
}
