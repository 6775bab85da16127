// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.torsano.clipfeed

import app.clips.StringSetFilter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation whose resumption calls StringSetFilter.emit on collector again, passing itself as
 * the continuation.
 */
class FeedCollectContinuation(
    val collector: StringSetFilter,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any? = null

    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The whole Result is stored, so a failure is kept as it is rather than unwrapped.
        this.result = result;
        // Sets only the sign bit and keeps the lower bits, so label 2 becomes Int.MIN_VALUE + 2.
        label = label or Int.MIN_VALUE;
        // Re-enters the suspending emit with this continuation.
        @Suppress("UNCHECKED_CAST")
        val emit = StringSetFilter::emit as (StringSetFilter, Any?, Continuation<Any?>) -> Any?
        return emit(collector, null, this)
    }

}
