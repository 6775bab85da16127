package com.torsano.pager

import com.torsano.ui.pager.StoryViewModel
import app.inject.EventBusApi

class StoryViewModelLambda(
    private val viewModel: StoryViewModel
) : () -> EventBusApi {
    /**
     * Goes through the component's event bus provider on every call instead of holding an instance.
     */
    override fun invoke(): EventBusApi {
        return viewModel.appComponent.dispatcher.get() as EventBusApi
    }
}
