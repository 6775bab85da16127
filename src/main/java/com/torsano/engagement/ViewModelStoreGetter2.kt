/*
 * Returns the owner's ViewModelStore, resolving the lazy owner the first time it is read.
 */
package com.torsano.engagement

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreGetter2(
    val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val owner = viewModelLazy.value
        return owner.viewModelStore
    }
}
