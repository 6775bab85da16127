/*
 * Returns the repository from the activity's lazily created component on each call; the cast
 * throws if the component is not an EndpointComponent.
 */
package com.torsano.pager

import app.di2.EndpointComponent

class ActivityRepositoryLambda(
    val activity: StoryPagerBaseActivity,
) : () -> Any? {
    override fun invoke() = (activity.storyLazy.value as EndpointComponent).getRepository()
}
