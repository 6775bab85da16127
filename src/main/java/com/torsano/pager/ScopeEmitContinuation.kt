/*
 * Stores the suspended state of ScopeStateCollector.emit: each resume saves the result, ORs the
 * sign bit into label and calls emit once more with a null value and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "UNCHECKED_CAST")

package com.torsano.pager

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import pagerstate.ScopeStateCollector

/** Resumes the suspended [ScopeStateCollector.emit] call. */
class ScopeEmitContinuation(
    @JvmField val collector: ScopeStateCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // This internal field holds either the plain success value or a failure wrapper.
        this.result = result.value
        label = label or Int.MIN_VALUE
        return (collector::emit as (Any?, Continuation<Any?>) -> Any?).invoke(null, this)
    }
}
