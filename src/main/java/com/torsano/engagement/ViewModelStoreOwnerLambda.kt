package com.torsano.engagement

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerLambda(private val f: ParentFragmentProviderLambda) : Function0<ViewModelStoreOwner> {
    /**
     * Throws ClassCastException unless the provided object implements ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = f.invoke() as androidx.lifecycle.ViewModelStoreOwner
}
