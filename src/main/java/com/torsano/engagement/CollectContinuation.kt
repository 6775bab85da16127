/*
 * Continuation that re-enters Negate.emit when resumed, passing the collector, a null value and
 * itself; the resumed value stays readable through result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.torsano.engagement

import app.pager2.Negate
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CollectContinuation(
    private val collector: Negate,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?>? = null
    var state: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit is set, so lower bits survive: state 1 becomes -2147483647.
        state = state or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        return (Negate::emit as (Negate, Any?, Continuation<Any?>) -> Any?)(collector, null, this)
    }
}
