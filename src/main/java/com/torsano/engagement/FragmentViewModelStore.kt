/*
 * Returns the lazy owner's viewModelStore; the owner is resolved when first invoked, not at
 * construction.
 */
package com.torsano.engagement

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelStore(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
