package com.torsano.engagement

import app.di2.AppComponent2
import com.torsano.ui.pager.pages.BasePageViewModel

internal class EngineProviderLambda(private val viewModel: BasePageViewModel) :
    Function0<StorytellerEngine?> {
    /**
     * May return null; a scope not of AppComponent2 throws ClassCastException.
     */
    override operator fun invoke(): StorytellerEngine? =
        (viewModel.scope as AppComponent2).session
}
