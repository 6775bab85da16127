/*
 * Only when shouldLaunch is false, casts the activity to StoryPagerActivity and runs its story
 * collection job, suspending until that job returns.
 */
package com.torsano.pager

import com.torsano.ui.pager.StoryPagerActivity
import kotlinx.coroutines.coroutineScope

class DeferredActivityLaunch(
    private val shouldLaunch: Boolean,
    private val activity: StoryPagerBaseActivity
) {
    suspend fun run() {
        if (!shouldLaunch) {
            val storyActivity = activity as StoryPagerActivity
            coroutineScope {
                StoryPagerCollectJob(storyActivity).run()
            }
        }
    }
}
