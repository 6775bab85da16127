package com.torsano.engagement

import app.di2.EndpointComponent

internal class ScopeProviderLambda(private val owner: ImagePageFragment) : Function0<Any> {
    override fun invoke(): Any {
        val lazy = owner.scopeLazy
        val scope = lazy.value
        // Throws ClassCastException unless the lazy scope value is an EndpointComponent.
        val appComponent = scope as EndpointComponent
        val analyticsWorkerProvider = appComponent.banner
        return analyticsWorkerProvider
    }
}
