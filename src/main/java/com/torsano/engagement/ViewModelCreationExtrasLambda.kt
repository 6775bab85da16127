/*
 * Returns the lazy owner's default creation extras when it provides a default factory, otherwise
 * CreationExtras.Empty; the owner resolves on first call.
 */
package com.torsano.engagement

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasLambda(private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val ownerValue = owner.value
        return (ownerValue as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
