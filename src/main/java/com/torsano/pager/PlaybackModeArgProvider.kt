/*
 * Reads the required ARG_PLAYBACK_MODE string from the fragment's arguments and converts it with
 * PlaybackMode.fromString. A missing string throws IllegalArgumentException rather than yielding
 * null.
 */
package com.torsano.pager

import com.torsano.domain.entities.PlaybackMode

class PlaybackModeArgProvider (private val fragment: PagerFragment) : () -> PlaybackMode? {
    override fun invoke(): PlaybackMode? {
        val bundle = fragment.requireArguments()
        return PlaybackMode.fromString(
                bundle.getString("ARG_PLAYBACK_MODE")
                        ?: throw IllegalArgumentException("Bundle missing required extra: [playbackMode] ARG_PLAYBACK_MODE"))
    }
}
