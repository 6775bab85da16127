package com.torsano.pager

import app.inject.EventBusApi
import com.torsano.ui.pager.ClipViewModel

/**
 * Looks the bus up on every invoke and throws ClassCastException if the dispatcher does not
 * hold an EventBusApi.
 */
class ClipRepositoryProvider(private val viewModel: ClipViewModel) : () -> EventBusApi {
   override fun invoke(): EventBusApi {
      return viewModel.scopeContainer.dispatcher.get() as EventBusApi
   }
}
