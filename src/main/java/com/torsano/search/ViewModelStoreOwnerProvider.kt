/*
 * Supplies the filter dialog's parent fragment as the view model store owner by delegating to
 * ParentFragmentProvider.
 */
package com.torsano.search

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val provider: ParentFragmentProvider
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = provider.invoke()
}
