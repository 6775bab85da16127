/*
 * A shared no-argument function that does nothing when called.
 */
package com.torsano.pager

internal object NoOpUnitLambda : () -> Unit {
    override fun invoke() = Unit
}
