/*
 * Supplies CreationExtras for a view model lookup, resolving the lazily held store owner each time
 * it is called.
 */
package com.torsano.search

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class ViewModelCreationExtrasLambda(private val viewModelOwnerLazy: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        val owner = this.viewModelOwnerLazy.value
        // An owner without a default factory gets CreationExtras.Empty instead of failing the
        // cast.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
