package com.torsano.pager

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the ViewModelStore of the lazily resolved store owner.
 */
internal class ViewModelStoreProvider2(private val viewModelLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    /**
     * The owner is resolved on the first request for the store, not when this is constructed.
     */
    override fun invoke(): ViewModelStore = viewModelLazy.value.viewModelStore
}
