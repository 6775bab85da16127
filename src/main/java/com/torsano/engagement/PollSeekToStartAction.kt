/*
 * When the poll becomes visible, resumes the countdown timer; if the story itself is not visible,
 * restarts an active, playing poll's media from position 0 and resets the timer to the page's
 * duration.
 */
package com.torsano.engagement

import app.player.StorytellerPlayerImpl
import com.torsano.ui.pager.StoryViewModel
import com.torsano.ui.pager.pages.PollViewModel

/**
 * Seeks player to start based on visibility.
 */
class PollSeekToStartAction(private val pollModel: PollViewModel, private val storyModel: StoryViewModel) {
    suspend operator fun invoke(isPollVisible: Boolean) {
        if (isPollVisible) {
            pollModel.countdownTimer
                .setPaused(false)
            // Only the story-not-visible case restarts media and timer; otherwise the timer
            // resumes where it was.
            if (!storyModel.isVisible.value) {
                //seek to start
                if (pollModel.poll.isActive() && pollModel.isPlaying.value) {
                    val player = pollModel.storytellerPlayer2 as StorytellerPlayerImpl
                    if (player.exoPlayer != null) {
                        player.exoPlayer?.seekTo(0)
                        player.exoPlayer?.playWhenReady = true
                    }
                }
                pollModel.countdownTimer.apply {
                    progress = 0
                    // The page duration is multiplied by 1000, so a duration of 15 gives 15000.
                    duration = pollModel.page.duration * 1000L
                }
            }
        }
    }
}
