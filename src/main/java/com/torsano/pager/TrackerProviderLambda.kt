package com.torsano.pager

import ads.StoryAdsProvider
import com.torsano.ui.pager.StoryPagerViewModel
class TrackerProviderLambda(
    private val viewModel: StoryPagerViewModel
) : () -> StoryAdsProvider {
    /**
     * Wraps the ads repository of the pager's data source, which keeps the requested ad ids.
     */
    override fun invoke(): StoryAdsProvider {
        return StoryAdsProvider(viewModel.dataSource.loadAdsBetweenStoriesUseCase.adsRequestManager)
    }
}
