/*
 * Turns the fragment from ParentFragmentProvider into a ViewModelStoreOwner, calling the provider
 * again on every invoke.
 */
package com.torsano.engagement

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider2(
    val ownerProvider: ParentFragmentProvider
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // Fragment implements ViewModelStoreOwner.
        return ownerProvider.invoke()
    }
}
