/*
 * Returns the view model store of a lazily resolved owner, and the owner is resolved on the first
 * call.
 */
package com.torsano.pager

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda3 internal constructor(arg: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    @JvmField val myArg: Lazy<ViewModelStoreOwner> = arg

    operator override fun invoke(): ViewModelStore {
        return myArg.value.viewModelStore
    }
}
