/*
 * Continuation frame for NonEmptyClipFlowFilter.emit. When resumed, it stores the outcome and
 * marks its label. It then calls emit again with itself, so emit can carry on from the state kept
 * in result and label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.torsano.pager

import app.pager.NonEmptyClipFlowFilter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class NonEmptyClipFlowFilterEmitContinuation(private val collector: NonEmptyClipFlowFilter, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    /**
     * Outcome of the resumed suspension, for emit to read.
     */
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result2: Result<Any?>): Any? {
        this.result = result2
        // Sign bit tells emit that it is being resumed rather than called fresh
        label = label or Int.MIN_VALUE
        // The cast lets this frame pass itself as emit's continuation argument.
        @Suppress("UNCHECKED_CAST")
        return (collector::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
