/*
 * Producer returning the wrapped fragment typed as a ViewModelStoreOwner, which Fragment
 * implements.
 */
package com.torsano.search

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(fragmentProvider: FragmentProvider) : () -> Any? {
    val ownerProducer: () -> Any? = fragmentProvider

    override fun invoke(): Any? = ownerProducer() as ViewModelStoreOwner
}
