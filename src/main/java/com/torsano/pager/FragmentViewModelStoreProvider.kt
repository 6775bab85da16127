/*
 * Resolves the lazy owner on first use and returns its ViewModelStore. Later invocations reuse
 * that same owner instance.
 */
package com.torsano.pager

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelStoreProvider(private val viewModelLazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore?> {
    override fun invoke(): ViewModelStore? {
        val owner = viewModelLazy.value
        val store = owner.viewModelStore
        return store
    }
}
