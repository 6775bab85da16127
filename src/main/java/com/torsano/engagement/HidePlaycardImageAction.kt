/*
 * Hides the playcard image over a video page, starting playback of this page when the image was
 * still showing and otherwise pausing a player that is playing.
 */
package com.torsano.engagement

import android.view.View
import app.player.StorytellerPlayerImpl

internal class HidePlaycardImageAction(private val fragment: ImagePageFragment) : Function0<Unit> {
    override operator fun invoke() {
        val model = fragment.videoViewModel
        val player = model.storytellerPlayer as StorytellerPlayerImpl
        // Branch on the image's state before it is set GONE below; after that, this check could
        // not tell the two cases apart.
        if (fragment.binding.storytellerVideoPagePlaycardImage.visibility == View.VISIBLE) {
            // With no exo player created yet, nothing starts, but the image is still hidden.
            if (player.exoPlayer != null) {
                player.currentId = model.pageId
                // play the current item once
                player.exoPlayer?.repeatMode = 0
                player.exoPlayer?.playWhenReady = true
            }
        } else {
            if (player.playingFlow.value) {
                player.pausePlayback()
            }
        }
        fragment.binding.storytellerVideoPagePlaycardImage.visibility = View.GONE
    }
}
