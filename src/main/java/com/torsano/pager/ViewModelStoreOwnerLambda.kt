/*
 * Calls the wrapped provider on each invocation and casts its result to ViewModelStoreOwner, so
 * any other type throws ClassCastException.
 */
package com.torsano.pager

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerLambda internal constructor(arg: () -> Any) : () -> ViewModelStoreOwner {

    @JvmField val myArg: () -> Any = arg

    operator override fun invoke(): ViewModelStoreOwner {
        return myArg() as ViewModelStoreOwner
    }
}
