package com.torsano.pager

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val provider: FragmentProvider2,
) : () -> ViewModelStoreOwner {
    /**
     * Every androidx Fragment is a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = provider.invoke()
}
