package com.torsano.pager

import com.torsano.ui.pager.StoryViewModel
import app.di2.AppComponent
import app.inject.EventBusApi

class StoryViewModelLambda(
    private val viewModel: StoryViewModel
) : () -> EventBusApi {
    /**
     * Goes through eventBusProvider on every call instead of holding an instance.
     */
    override fun invoke(): EventBusApi {
        return (viewModel.appComponent as AppComponent).eventBusProvider.get()
    }
}
