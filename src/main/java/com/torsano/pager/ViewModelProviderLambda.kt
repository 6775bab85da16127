package com.torsano.pager

import ads.AdViewTracker
import com.torsano.ui.pager.StoryViewModel
import app.di2.AppComponent2 as ScopeComponent

class ViewModelProviderLambda(
    private val viewModel: StoryViewModel,
) : () -> AdViewTracker {
    /**
     * Fetches from the provider on each call; throws if component is not a ScopeComponent.
     */
    override fun invoke(): AdViewTracker =
        (viewModel.component as ScopeComponent).adViewTrackerProvider.get()
}
