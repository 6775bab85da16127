/*
 * Error handler that does nothing, so any reported error is dropped.
 */
package com.torsano.scope

import com.torsano.domain.entities.Error

internal object IgnoreErrorDefaultLambda : (Error) -> Unit {
    override fun invoke(it: Error) {
    }
}
