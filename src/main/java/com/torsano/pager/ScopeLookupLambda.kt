package com.torsano.pager

import app.di2.EndpointComponent

class ScopeLookupLambda(val viewModel: ClipPagerFragment) : () -> Any? {
    override fun invoke(): Any? {
        // Throws ClassCastException if the app component is not an EndpointComponent.
        return (viewModel.appComponentLazy.value as EndpointComponent).binder()
    }
}
