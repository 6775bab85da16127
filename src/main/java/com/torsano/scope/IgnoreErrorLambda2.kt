/*
 * A second no-op error handler, and every Error passed in is discarded.
 */
package com.torsano.scope

import com.torsano.domain.entities.Error

internal object IgnoreErrorLambda2 : (Error) -> Unit {
    override fun invoke(it: Error) {
    }
}
