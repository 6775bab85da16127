package com.torsano.engagement

import app.analytics2.VideoAnalytics
import app.di2.AppComponent2
import com.torsano.ui.pager.pages.BasePageViewModel

internal class EngineProviderLambda(private val viewModel: BasePageViewModel) :
    Function0<VideoAnalytics> {
    /**
     * The page's video analytics from the scope's component; a scope not of AppComponent2 throws
     * ClassCastException.
     */
    override operator fun invoke(): VideoAnalytics =
        (viewModel.scope as AppComponent2).sessionState.get() as VideoAnalytics
}
