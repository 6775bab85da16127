/*
 * Coroutine body that, when invoked, runs the stored suspend block f with m as its receiver.
 */
package com.nhaarman.mockitokotlin2

import kotlinx.coroutines.CoroutineScope

internal class VerifyBlocking1<out T>(
    private val f: suspend T.() -> Unit,
    private val m: T
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        m.f()
    }
}
