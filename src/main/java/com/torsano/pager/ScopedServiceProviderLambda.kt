/*
 * Reads the lazily held value as an EndpointComponent and takes its fileCache entry as a
 * ClipsListFlow. It returns that flow's observeClips result. Either cast throws ClassCastException
 * if the type does not match.
 */
package com.torsano.pager

import app.clips4.ClipsListFlow
import app.di2.EndpointComponent
import app.pager.ClipShareViewModel

class ScopedServiceProviderLambda(private val holder: ClipShareViewModel) : () -> Any? {
    override fun invoke(): Any? {
        return (((holder.shareLazy.value as EndpointComponent).fileCache.get() as ClipsListFlow).observeClips())
    }
}
