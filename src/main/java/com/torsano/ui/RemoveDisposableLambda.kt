/*
 * Removes a disposable from the list kept under its tag in the preloader's watcher, holding the
 * map's lock during the removal. If the tag is absent, nothing happens.
 */
package com.torsano.ui

import coil.request.Disposable
import app.inject.ImagePreloader
import app.preload.PreFetchTag

internal class RemoveDisposableLambda(
    private val registry: ImagePreloader,
    private val tag: PreFetchTag
) : Function1<Disposable, Unit> {

    override fun invoke(disposable: Disposable) {
        synchronized(registry.coilRequestWatcher.disposables) {
            registry.coilRequestWatcher.disposables[tag]?.remove(disposable)
        }
    }
}
