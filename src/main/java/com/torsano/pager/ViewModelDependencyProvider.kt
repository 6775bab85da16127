package com.torsano.pager

import com.torsano.ui.pager.StoryViewModel
import sharing.ShareHandler

/**
 * Provides the [ShareHandler] from the view model's app component.
 */
class ViewModelDependencyProvider(private val viewModel: StoryViewModel) : () -> ShareHandler {

    /**
     * Looks the handler up on every call.
     */
    override fun invoke(): ShareHandler = viewModel.appComponent.shareHandlerProvider.get()
}
