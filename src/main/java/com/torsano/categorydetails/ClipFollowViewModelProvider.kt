/*
 * Builds a new ClipFollowViewModelFactory on every invoke from the activity's
 * clipFollowViewModelFactory, scope value, factoryLazy value and session repository. Each cast
 * throws ClassCastException when its value has another type.
 */
package com.torsano.categorydetails

import app.analytics2.ClipAnalyticsTracker
import app.di2.EndpointComponent
import app.pager.ClipFollowViewModelFactory
import com.torsano.ui.pager.clips.categorydetails.ClipCategoryDetailsActivity
import com.torsano.domain.entities.clips.Clip

class ClipFollowViewModelProvider(private val activity: ClipCategoryDetailsActivity) : () -> ClipFollowViewModelFactory {
   override fun invoke(): ClipFollowViewModelFactory {
      return ClipFollowViewModelFactory(
         activity.clipFollowViewModelFactory,
         activity.scope.value,
         activity.factoryLazy.value as Clip,
         (activity.scopeContainer as EndpointComponent).sessionRepository.get() as ClipAnalyticsTracker
      )
   }
}
