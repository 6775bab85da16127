package com.torsano.pager

import app.pager.ClipLikeViewModel
import app.di2.EndpointComponent
import app.clips4.ClipsDeleter

class ClipStoreProvider(val owner: ClipLikeViewModel) : () -> ClipsDeleter {

    override fun invoke(): ClipsDeleter {
        // Throws ClassCastException if repository.value is not EndpointComponent, or if pageRouter
        // holds another type.
        return (owner.repository.value as EndpointComponent).pageRouter.get() as ClipsDeleter
    }
}
