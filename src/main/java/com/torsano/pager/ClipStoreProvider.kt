package com.torsano.pager

import app.pager.ClipPagerViewModel2
import app.di2.AppComponent2
import app.clips4.ClipsDeleter

class ClipStoreProvider(val owner: ClipPagerViewModel2) : () -> ClipsDeleter {

    override fun invoke(): ClipsDeleter {
        // Throws ClassCastException if repository.value is not AppComponent2, or if pageRouter
        // holds another type.
        return (owner.repository.value as AppComponent2).pageRouter.get() as ClipsDeleter
    }
}
