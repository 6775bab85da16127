package com.torsano.engagement

import app.analytics2.VideoAnalytics
import app.di2.EndpointComponent
import com.torsano.ui.pager.pages.BasePageViewModel

internal class EngineProviderLambda(private val viewModel: BasePageViewModel) :
    Function0<VideoAnalytics> {
    /**
     * The page's video analytics from the scope's component; a scope not of EndpointComponent throws
     * ClassCastException.
     */
    override operator fun invoke(): VideoAnalytics =
        (viewModel.scope as EndpointComponent).sessionState.get() as VideoAnalytics
}
