/*
 * Turns a FragmentProvider into a ViewModelStoreOwner source by casting the provided fragment,
 * which AndroidX Fragment implements.
 */
package com.torsano.pager

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(fragmentProvider: FragmentProvider) : () -> ViewModelStoreOwner {

    val storeOwnerProvider: () -> Any = fragmentProvider

    override fun invoke(): ViewModelStoreOwner {
        return storeOwnerProvider.invoke() as ViewModelStoreOwner
    }
}
