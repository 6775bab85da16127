/*
 * Resolves the owner's cached ClipsManager lazily, then on every invocation asks it for a
 * ViewModelProvider factory built for the owner's scope.
 */
package com.torsano.pager

import androidx.lifecycle.ViewModelProvider
import app.clips2.ClipsManager
import app.pager.ClipLikeViewModel

class ViewModelFactoryProvider(private val owner: ClipLikeViewModel) : Function0<ViewModelProvider.Factory?> {
    override fun invoke(): ViewModelProvider.Factory {
        val clipsManager: ClipsManager = owner.cacheLazy.value
        val factory = clipsManager.createFactory(owner.scope)
        return factory
    }
}
