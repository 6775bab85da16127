/*
 * Adapts a FragmentHolderLambda into a ViewModelStoreOwner producer by casting the held fragment
 * on each call; androidx Fragment implements ViewModelStoreOwner.
 */
package com.torsano.pager

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProviderLambda(
    ownerProvider: FragmentHolderLambda
) : () -> ViewModelStoreOwner {
    val ownerProducer: () -> Any? = ownerProvider
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
