/*
 * Supplies creation extras for a view model request: the owner's default extras when it has a
 * default factory, otherwise CreationExtras.Empty.
 */
package com.torsano.pager

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(val lazy: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading lazy.value resolves the owner on the first call and reuses it afterwards.
        return (lazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
