/*
 * A single shared function object that does nothing when called and returns Unit.
 */
package com.torsano.fetch

object NoOpAction : () -> Unit {
    override operator fun invoke() = Unit
}
