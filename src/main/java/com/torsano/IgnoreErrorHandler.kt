/*
 * Singleton error callback that discards every Error passed to it.
 */
package com.torsano

import com.torsano.domain.entities.Error

public object IgnoreErrorHandler : (Error) -> Unit {
    override fun invoke( it: Error) {
        // do nothing
    }
}
