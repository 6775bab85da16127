/*
 * A no-op (Error) -> Unit handler; the private constructor makes instance the only object.
 */
package com.torsano.scope

import com.torsano.domain.entities.Error

internal class IgnoreErrorAction private constructor() : Function1<Error, Unit> {
    companion object {
        val instance = IgnoreErrorAction()
    }

    override fun invoke(error: Error) {
        // Errors are ignored.
    }
}
