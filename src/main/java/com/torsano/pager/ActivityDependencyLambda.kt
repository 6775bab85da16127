/*
 * Supplies the activity's banner dependency on demand by casting its lazily built story component
 * to EndpointComponent and reading the banner provider on each call.
 */
package com.torsano.pager

import com.torsano.ui.pager.StoryPagerActivity
import app.di2.EndpointComponent

class ActivityDependencyLambda(
    val activity: StoryPagerActivity,
) : () -> Any? {
    override fun invoke() = (activity.storyLazy.value as EndpointComponent).banner.get()
}
