package com.torsano.pager

import app.di2.AppComponent
import app.pager.ClipShareViewModel
import app.di.context.ShareHandler

class ActivityProviderLambda(
    private val viewModel: ClipShareViewModel
) : () -> ShareHandler {
    /**
     * Resolved through the provider each time invoke runs.
     */
    override fun invoke(): ShareHandler {
        return (viewModel.appComponent as AppComponent).shareHandlerProvider.get()
    }
}
