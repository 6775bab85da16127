package com.torsano.pager

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasLambda(
    val lazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Reading the lazy resolves the owner; owners without a default factory fall back to empty
        // extras.
        return when (val owner = lazy.value) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }

}
