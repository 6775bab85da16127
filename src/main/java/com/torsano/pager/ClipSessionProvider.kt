package com.torsano.pager

import app.pager.ClipLikeViewModel
import app.di2.EndpointComponent
import app.clips4.ClipByIdFlow

class ClipSessionProvider(val owner: ClipLikeViewModel) : () -> ClipByIdFlow {

    override fun invoke(): ClipByIdFlow {
        // Throws ClassCastException if repository.value is not EndpointComponent, or if store2 holds
        // another type.
        return (owner.repository.value as EndpointComponent).store2.get() as ClipByIdFlow
    }
}
