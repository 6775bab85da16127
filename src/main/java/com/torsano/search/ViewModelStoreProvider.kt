/*
 * Returns the view model store of the lazily resolved owner, creating that owner on the first
 * call.
 */
package com.torsano.search

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return viewModelLazy.value.viewModelStore
    }
}
