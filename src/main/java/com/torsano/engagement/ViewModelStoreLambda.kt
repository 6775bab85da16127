/*
 * Resolves the lazy owner on first use and returns its current view-model store on every call.
 */
package com.torsano.engagement

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreLambda(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val value = this.ownerDelegate.value
        return (value.viewModelStore)
    }
}
