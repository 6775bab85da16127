/*
 * Ignores its argument and reads the view model's flags instead: active starts playback and takes
 * precedence, while paused only pauses playback.
 */
package com.torsano.engagement

import com.torsano.ui.pager.pages.VideoViewModel
import app.player.StorytellerPlayerImpl

internal class VideoPlaybackCollector
(
  private val videoViewModel: VideoViewModel
) {

  suspend operator fun invoke(it: Boolean) {
    if (videoViewModel.activeFlow.value) {
      (videoViewModel.storytellerPlayer as StorytellerPlayerImpl).apply {
        // Playback settings are applied only once the underlying player exists.
        if (exoPlayer != null) {
          mediaId = videoViewModel.pageId
          exoPlayer?.repeatMode = 0 // repeat off
          exoPlayer?.playWhenReady = true
        }
      }
    } else if (videoViewModel.pausedFlow.value) {
      videoViewModel.storytellerPlayer.pausePlayback()
    }
  }

}
