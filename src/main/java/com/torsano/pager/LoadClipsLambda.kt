package com.torsano.pager

import android.view.View

/**
 * Lambda to toggle the live-not-available notice
 */
class LoadClipsLambda(private val fragment: ClipFragment) : suspend (Boolean) -> Unit {
    /**
     * INVISIBLE rather than GONE keeps the video content's layout space, so surrounding views do
     * not shift when the notice toggles.
     */
    override suspend fun invoke(isActive: Boolean) {
        // Show the live-not-available notice when requested
        fragment.binding.storytellerClipFragmentSubtitle.visibility = if (isActive) View.VISIBLE else View.GONE
        
        // Hide the video content while the notice is shown
        fragment.binding.storytellerClipVideo.storytellerVideoPagePlayerView.visibility = if (isActive) View.INVISIBLE else View.VISIBLE
    }
}
