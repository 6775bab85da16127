package com.torsano.pager

import com.torsano.ui.pager.StoryPagerActivity
import di.AppComponentImpl

class ActivityDependencyLambda(
    val activity: StoryPagerActivity,
) : () -> Any? {
    /**
     * Resolved on each invoke; this throws ClassCastException unless storyLazy holds an
     * AppComponentImpl.
     */
    override fun invoke() = (activity.storyLazy.value as AppComponentImpl).getBanner()
}
