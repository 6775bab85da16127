package com.torsano.pager

import app.pager.ClipLikeViewModel
import app.di2.AppComponent2
import app.clips4.ClipsDeleter

class ClipStoreProvider(val owner: ClipLikeViewModel) : () -> ClipsDeleter {

    override fun invoke(): ClipsDeleter {
        // Throws ClassCastException if repository.value is not AppComponent2, or if pageRouter
        // holds another type.
        return (owner.repository.value as AppComponent2).pageRouter.get() as ClipsDeleter
    }
}
