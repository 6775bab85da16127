/*
 * Adapts FragmentProvider to a ViewModelStoreOwner supplier, returning the same fragment.
 */
package com.torsano.engagement

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val provider: FragmentProvider) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider.invoke()
}
