/*
 * Resume point for a suspending emit on a TrueFilter collector. On resume it records the result,
 * marks the label, and re-enters emit with a null value and itself as continuation, so emit can
 * restore its saved progress.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.torsano.engagement

import app.pager2.TrueFilter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TrueFilterEmitContinuation(
    val collector: TrueFilter,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Result<Any?>? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit flags the resumed state so emit picks up where it suspended.
        label = label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        return (TrueFilter::emit as (TrueFilter, Any?, Continuation<Any?>) -> Any?)(collector, null, this)
    }
}
