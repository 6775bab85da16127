/*
 * Groups Disposable handles by prefetch tag, so that all of a tag's loads can be disposed of and
 * dropped together under the map's lock.
 */
package app.inject

import app.preload.PreFetchTag
import coil.request.Disposable

class DisposableRegistry {
    internal val disposables = mutableMapOf<PreFetchTag, MutableList<Disposable>>()

    fun disposeFor(tag: PreFetchTag) {
        synchronized(disposables) {
            disposables[tag]?.forEach { it.dispose() }
                .also { disposables.remove(tag) }
        }
    }
}
