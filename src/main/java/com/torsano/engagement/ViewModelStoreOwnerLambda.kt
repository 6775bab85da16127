/*
 * Forwards each call to the wrapped provider and returns its result as the owner.
 */
package com.torsano.engagement

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerLambda(private val f: ParentFragmentProviderLambda) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = f.invoke()
}
