/*
 * Each call returns a new StoryPageChangeListener built around the held StoryPagerActivity.
 */
package com.torsano.pager

import com.torsano.ui.pager.StoryPagerActivity
import app.pager.StoryPageChangeListener

internal class ActivityPresenterProvider(private val activity: StoryPagerActivity) :
  () -> StoryPageChangeListener {
  override fun invoke(): StoryPageChangeListener = StoryPageChangeListener(activity)
}
