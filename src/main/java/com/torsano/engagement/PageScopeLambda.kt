package com.torsano.engagement

import app.di2.AppComponent2

internal class PageScopeLambda(private val owner: EngagementFragment) : Function0<Any> {
    override fun invoke(): Any {
        val lazy = this.owner.loggerLazy
        // Throws ClassCastException unless loggerLazy holds an AppComponent2; returns its banner.
        val app = lazy.value as AppComponent2
        return app.banner
    }
}
