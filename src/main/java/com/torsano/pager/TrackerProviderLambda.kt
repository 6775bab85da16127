package com.torsano.pager

import ads.StoryAdsProvider
import com.torsano.ui.pager.StoryPagerViewModel
import app.di2.AppComponent
class TrackerProviderLambda(
    private val viewModel: StoryPagerViewModel
) : () -> StoryAdsProvider {
    /**
     * scope must be an AppComponent, or this throws ClassCastException.
     */
    override fun invoke(): StoryAdsProvider {
        return (viewModel.scope as AppComponent).storyAdsProvider.get()
    }
}
