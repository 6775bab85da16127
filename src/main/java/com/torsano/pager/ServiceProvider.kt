package com.torsano.pager

import com.torsano.ui.pager.StoryPagerViewModel
import app.di2.EndpointComponent
import app.flow.factory.StoryNavigator

/**
 * Provides the [StoryNavigator] from the view model's app component.
 */
class ServiceProvider(private val viewModel: StoryPagerViewModel) : () -> StoryNavigator {

    /**
     * Casts scope on every call; a scope of another type throws ClassCastException.
     */
    override fun invoke(): StoryNavigator = (viewModel.scope as EndpointComponent).eventListener.get() as StoryNavigator
}
