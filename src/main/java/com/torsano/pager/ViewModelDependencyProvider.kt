package com.torsano.pager

import com.torsano.ui.pager.StoryViewModel
import app.di2.EndpointComponent
import sharing.ShareHandler

/**
 * Provides the [ShareHandler] from the view model's app component.
 */
class ViewModelDependencyProvider(private val viewModel: StoryViewModel) : () -> ShareHandler {

    /**
     * Casts on every call; an appComponent of another type throws ClassCastException.
     */
    override fun invoke(): ShareHandler = (viewModel.appComponent as EndpointComponent).shareHandlerProvider.get()
}
