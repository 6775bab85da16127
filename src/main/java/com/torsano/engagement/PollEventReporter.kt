/*
 * On a true signal, reports a player change for the poll's current page and story, with the data
 * source's categories and extra metadata; a false signal does nothing.
 */
package com.torsano.engagement

import com.torsano.ui.pager.pages.PollViewModel
import app.flow.factory.StorytellerDataSource

internal class PollEventReporter
(
  private val pollViewModel: PollViewModel,
  private val storyState: StorytellerDataSource,

  ) {

  suspend fun report(it: Boolean) {
    if (it) {
      val player = pollViewModel.player
      val page = pollViewModel.page
      val story = pollViewModel.story
      val categories = storyState.categories
      val metadata = mapOf(
        "duration" to (page.duration.toLong()) * 1000L,
        "url" to pollViewModel.page.uri.toString(),
        "timerFlow" to pollViewModel.uiState
      )
      player.trackVideoPlayerChanged(page, story, categories, metadata)
    }
  }
}
