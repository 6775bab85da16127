/*
 * Turns the fragment from FragmentProvider2 into a ViewModelStoreOwner, calling the provider again
 * each time.
 */
package com.torsano.engagement

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(
    val ownerProvider: FragmentProvider2
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // Fragment implements ViewModelStoreOwner.
        return ownerProvider.invoke()
    }
}
