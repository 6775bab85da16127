package com.torsano.pager

import ads.StoryAdsProvider
import com.torsano.ui.pager.StoryPagerViewModel
class TrackerProviderLambda(
    private val viewModel: StoryPagerViewModel
) : () -> StoryAdsProvider {
    /**
     * Reads the app component that the scope's component holds.
     */
    override fun invoke(): StoryAdsProvider {
        return viewModel.scope.module.storyAdsProvider.get() as StoryAdsProvider
    }
}
