package com.torsano.pager

import app.di2.AppComponent2
import app.pager.ClipShareViewModel

class ScopedServiceProviderLambda(private val holder: ClipShareViewModel) : () -> Any? {
    override fun invoke(): Any? {
        // The cast throws ClassCastException if shareLazy holds another type.
        return (holder.shareLazy.value as AppComponent2).getClipsFlow().getClipsFlow()
    }
}
