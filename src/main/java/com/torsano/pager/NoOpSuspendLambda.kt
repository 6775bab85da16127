/*
 * Suspend callback that returns immediately without doing anything.
 */
package com.torsano.pager

class NoOpSuspendLambda : suspend () -> Unit {
    override suspend fun invoke() {}
}
