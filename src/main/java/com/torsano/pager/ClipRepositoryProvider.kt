package com.torsano.pager

import app.di2.EndpointComponent
import app.inject.EventBusApi
import com.torsano.ui.pager.ClipViewModel

/**
 * Looks the bus up on every invoke and throws ClassCastException if scopeContainer is not an
 * EndpointComponent.
 */
class ClipRepositoryProvider(private val viewModel: ClipViewModel) : () -> EventBusApi {
   override fun invoke(): EventBusApi {
      return (viewModel.scopeContainer as EndpointComponent).dispatcher.get() as EventBusApi
   }
}
