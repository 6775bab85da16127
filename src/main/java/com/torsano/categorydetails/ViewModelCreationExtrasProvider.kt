/*
 * Supplies creation extras from a lazily resolved ViewModelStoreOwner. It uses the owner's default
 * extras when the owner provides a default factory, and CreationExtras.Empty otherwise.
 */
package com.torsano.categorydetails

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Reading lazy.value resolves the owner the first time this is invoked.
        return when (val owner = lazy.value) {
            is HasDefaultViewModelProviderFactory -> {
                owner.defaultViewModelCreationExtras
            }

            else -> {
                CreationExtras.Empty
            }
        }
    }
}
