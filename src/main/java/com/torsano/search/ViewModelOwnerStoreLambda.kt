/*
 * Returns the ViewModelStore of a lazily held owner, so the owner is not resolved until the store
 * is requested.
 */
package com.torsano.search

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class ViewModelOwnerStoreLambda(private val viewModelOwnerLazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        return this.viewModelOwnerLazy.value.viewModelStore
    }
}
