/*
 * Accepts an Error and discards it; instance is the only object, since the constructor is private.
 */
package com.torsano.scope

import com.torsano.domain.entities.Error

internal class IgnoreErrorCallback private constructor() : Function1<Error, Unit> {
    companion object {
        val instance = IgnoreErrorCallback()
    }

    override fun invoke(error: Error) {
        // Errors are ignored.
    }
}
