package com.torsano.pager

import app.pager.ClipLikeViewModel
import app.di2.AppComponent2
import app.clips4.ClipByIdFlow

class ClipSessionProvider(val owner: ClipLikeViewModel) : () -> ClipByIdFlow {

    override fun invoke(): ClipByIdFlow {
        // Throws ClassCastException if repository.value is not AppComponent2, or if store2 holds
        // another type.
        return (owner.repository.value as AppComponent2).store2.get() as ClipByIdFlow
    }
}
