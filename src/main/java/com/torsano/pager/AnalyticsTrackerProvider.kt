package com.torsano.pager

import app.analytics2.StoryViewTracker
import app.di2.AppComponent2

internal class AnalyticsTrackerProvider(private val owner: StoryFragment) : () -> StoryViewTracker {
  /**
   * Casts appComponent to AppComponentImpl and fetches the tracker on each call.
   */
  override fun invoke(): StoryViewTracker = (owner.appComponent as AppComponent2).storyViewTrackerProvider.get()
}
