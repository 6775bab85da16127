/*
 * Turns an Any? provider into a ViewModelStoreOwner producer; a null or non-owner result throws on
 * cast.
 */
package com.torsano.engagement

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerLambda(private val provider: () -> Any?) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return provider() as ViewModelStoreOwner
    }
}
