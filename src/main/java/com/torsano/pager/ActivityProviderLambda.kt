package com.torsano.pager

import app.di2.AppComponent
import app.di2.ComponentHolder2
import app.di.context.ShareHandler

class ActivityProviderLambda : () -> ShareHandler {
    /**
     * Resolved through the SDK's app-level component's provider each time invoke runs.
     */
    override fun invoke(): ShareHandler {
        return (ComponentHolder2.storytellerComponent() as AppComponent).shareHandlerProvider.get()
    }
}
