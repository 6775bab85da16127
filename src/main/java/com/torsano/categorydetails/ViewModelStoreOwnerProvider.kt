/*
 * Forwards every call to the wrapped provider and returns whatever owner it yields at that moment.
 */
package com.torsano.categorydetails

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val provider: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return provider.invoke()
    }
}
