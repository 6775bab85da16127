package com.torsano.pager

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Lambda resolving the ViewModelStoreOwner from the given producer
 */
class ViewModelStoreOwnerLambda2(private val extrasFactory: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // Calls the producer on every invoke; a result that is not a ViewModelStoreOwner, null
        // included, throws.
        return extrasFactory.invoke() as ViewModelStoreOwner
    }
}
