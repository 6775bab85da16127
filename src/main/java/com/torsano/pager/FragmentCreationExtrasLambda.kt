/*
 * Supplies view model creation extras from a lazily resolved store owner. It returns the owner's
 * default extras when the owner provides a default factory, and CreationExtras.Empty otherwise.
 */
package com.torsano.pager

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasLambda internal constructor(arg: Lazy<ViewModelStoreOwner>) : () ->
CreationExtras {

    @JvmField val myArg: Lazy<ViewModelStoreOwner> = arg

    operator override fun invoke(): CreationExtras {
        // The owner is resolved here, on the first call.
        var owner = myArg.value
        if (owner is HasDefaultViewModelProviderFactory) {
            var hDVF = owner as HasDefaultViewModelProviderFactory
            return hDVF.defaultViewModelCreationExtras
        } else {
            return CreationExtras.Empty
        }
    }
}
