package com.torsano.pager

import com.torsano.ui.pager.StoryPagerViewModel
import app.flow.factory.StoryNavigator

/**
 * Provides the [StoryNavigator] from the view model's app component.
 */
class ServiceProvider(private val viewModel: StoryPagerViewModel) : () -> StoryNavigator {

    /**
     * Casts the listener on every call; a listener of another type throws ClassCastException.
     */
    override fun invoke(): StoryNavigator = viewModel.scope.eventListener.get() as StoryNavigator
}
