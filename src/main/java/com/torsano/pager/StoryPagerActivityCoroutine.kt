/*
 * Forwards each page drag event, together with this activity, to StoryPagerActivity.handleGesture.
 */
package com.torsano.pager

import com.torsano.ui.pager.StoryPagerActivity
import app.pager.PageDrag

class StoryPagerActivityCoroutine(@JvmField val activity: StoryPagerActivity) : suspend (PageDrag) -> Unit {

  override suspend fun invoke(event: PageDrag) {
            StoryPagerActivity.handleGesture(activity, event)
        }
}
