/*
 * Continuation for FalseFilter.emit: on resume it stores the result, flags state, and calls emit
 * on the collector again with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.torsano.engagement

import app.pager2.FalseFilter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowEmitContinuation(
    private val collector: FalseFilter,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?>? = null
    var state: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing Int.MIN_VALUE sets only the top bit, so state 2 becomes -2147483646.
        state = state or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        return (FalseFilter::emit as (FalseFilter, Any?, Continuation<Any?>) -> Any?)(collector, null, this)
    }
}
