/*
 * Removes one finished Coil disposable from the preloader's list for a given tag, holding the lock
 * on the shared disposables map. A missing tag entry is ignored.
 */
package com.torsano.videocache

import coil.request.Disposable
import app.preload.PagePreloader
import app.preload.PreFetchTag

class DisposableRemover(
    private val registry: PagePreloader, private val tag: PreFetchTag
) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        synchronized(registry.coilRequestWatcher.disposables) {
            registry.coilRequestWatcher.disposables[tag]?.remove(disposable)
        }
    }

}
