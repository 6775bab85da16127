/*
 * Runs a position-polling job in a nested coroutine scope, using the view model's player, which
 * must be the concrete implementation or the cast throws.
 */
package com.torsano.engagement

import com.torsano.views.PositionPollingJob
import com.torsano.ui.pager.pages.VideoViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope
import app.player.StorytellerPlayerImpl

internal class VideoTimeoutLoader(private val videoViewModel: VideoViewModel) {

  suspend fun CoroutineScope.load() {
    val player = videoViewModel.storytellerPlayer as StorytellerPlayerImpl
    coroutineScope(
      PositionPollingJob(
        20L,
        player,
        VideoPositionLambda(videoViewModel)
      )
    )
  }
}
