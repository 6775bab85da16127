/*
 * Invokes the given suspend block directly in the caller's coroutine.
 */
package com.torsano.scope

suspend fun runSuspendFunction(block: suspend () -> Unit) {
    block()
}
