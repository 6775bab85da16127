package com.torsano.pager

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the [ViewModelStore] of a lazily resolved [ViewModelStoreOwner].
 */
class ViewModelStoreProvider3(private val lazyViewModel: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // The owner is resolved when the store is first requested, not at construction.
        return lazyViewModel.value.viewModelStore
    }
}
