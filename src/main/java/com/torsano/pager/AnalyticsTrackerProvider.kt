/*
 * Each call gets a StoryViewTracker from the fragment's app component, which must be an
 * EndpointComponent or the cast throws.
 */
package com.torsano.pager

import app.analytics2.StoryViewTracker
import app.di2.EndpointComponent

internal class AnalyticsTrackerProvider(private val owner: StoryFragment) : () -> StoryViewTracker {
  override fun invoke(): StoryViewTracker = (owner.appComponent as EndpointComponent).storyViewTrackerProvider.get()
}
