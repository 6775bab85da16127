/*
 * Keeps the paused state of HeaderStateCollector.emit, and resuming stores the result, ORs
 * Int.MIN_VALUE into label and calls emit again, passing null and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.torsano.pager

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import pagerstate.HeaderStateCollector

/** Resumes the suspended [HeaderStateCollector.emit] call. */
class HeaderEmitContinuation(
    @JvmField val collector: HeaderStateCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // The bound reference is cast to a plain two-argument function so that the continuation
        // can be passed in explicitly.
        return (collector::emit as (Any?, Continuation<Any?>) -> Any?).invoke(null, this)
    }
}
