package com.torsano.engagement

import app.di2.AppComponent2

internal class ScopeProviderLambda(private val owner: ImagePageFragment) : Function0<Any> {
    override fun invoke(): Any {
        val lazy = owner.scopeLazy
        val scope = lazy.value
        // Throws ClassCastException unless the lazy scope value is an AppComponent2.
        val appComponent = scope as AppComponent2
        val analyticsWorkerProvider = appComponent.banner
        return analyticsWorkerProvider
    }
}
