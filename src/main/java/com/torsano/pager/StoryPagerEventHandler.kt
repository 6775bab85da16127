/*
 * Turns pager state events into view model calls. A LoadingStateSuccess requests finish, using its
 * forward flag as animate and its announcement id as the close reason. Any other event is ignored.
 */
package com.torsano.pager

import com.torsano.ui.pager.StoryPagerViewModel
import state.LoadingStateSuccess
import state.StateHolder

internal class StoryPagerEventHandler(private val viewModel: StoryPagerViewModel) {
  suspend fun onEvent(event: StateHolder) {
    when (event) {
      is LoadingStateSuccess ->
          viewModel.requestFinish(
              animate = event.forward,
              closedReason = event.announcementId,
          )
      else -> {}
    }
  }
}
