/*
 * Holds the suspended state of ClipPagerFragment.handleUpdate: when resumed, it stores the
 * incoming result, sets the sign bit of label and calls handleUpdate again with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.torsano.pager

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Resumes the suspended [ClipPagerFragment.handleUpdate] call. */
class FragmentContinuation(
    @JvmField val owner: ClipPagerFragment,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var fragment: ClipPagerFragment? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value is internal, which is why the suppressions are needed, and it holds either
        // the success value or a failure wrapper.
        this.result = result.value
        label = label or Int.MIN_VALUE
        return (owner::handleUpdate as (Any?, Any?, Continuation<Any?>) -> Any?).invoke(null, null, this)
    }
}
