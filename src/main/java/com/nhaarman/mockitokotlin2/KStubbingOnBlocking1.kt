package com.nhaarman.mockitokotlin2

import kotlinx.coroutines.CoroutineScope

/**
 * Whatever scope is passed, every invoke ends in a NullPointerException.
 */
internal class KStubbingOnBlocking1<T>(val m: suspend T.() -> Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        // No stubbing receiver is captured here, so the mock is never available
        throw NullPointerException()
    }
}
