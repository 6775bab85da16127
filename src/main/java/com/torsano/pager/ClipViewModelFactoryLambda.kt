package com.torsano.pager

import com.torsano.ui.pager.ClipViewModel
import app.flow.factory.Endpoint
import app.di2.EndpointComponent

class ClipViewModelFactoryLambda internal constructor(@JvmField val fragment: ClipPagerFragment)
  : () -> ClipViewModel {

  override operator fun invoke(): ClipViewModel {
    // The lazy scope must hold an Endpoint, or the cast throws.
    return fragment.factory.create(
        fragment.scopeLazy.getValue() as Endpoint,
        fragment.clip
    )
  }

  /**
   * The other lambda of this name: it hands out the app runner's controller of the clip view
   * model's scope.
   */
  class ControllerLambda(
      val model: ClipViewModel
  ) : () -> Any? {

    override fun invoke(): Any? {
      // The cast throws ClassCastException unless scopeContainer is a StorytellerComponent.
      val appRunner = (model.scopeContainer as EndpointComponent).appRunner
      return appRunner.get().controller
    }
  }
}
