package com.torsano.videocache

import app.disposable.DisposableHandle
import app.preload.PagePreloader
import app.preload.PreFetchTag

class DisposableRemover(
    private val registry: PagePreloader, private val tag: PreFetchTag
) : (DisposableHandle) -> Unit {

    /**
     * Unregisters this disposable from the request watcher under this preload tag.
     */
    override fun invoke(disposable: DisposableHandle) {
        registry.requestWatcher.removeDisposable(tag, disposable)
    }

}
