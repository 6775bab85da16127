package com.torsano.pager

import app.di2.AppComponent2
import app.inject.EventBusApi
import com.torsano.ui.pager.ClipViewModel

/**
 * Looks the bus up on every invoke and throws ClassCastException if scopeContainer is not an
 * AppComponent2.
 */
class ClipRepositoryProvider(private val viewModel: ClipViewModel) : () -> EventBusApi {
   override fun invoke(): EventBusApi {
      return (viewModel.scopeContainer as AppComponent2).dispatcher.get() as EventBusApi
   }
}
