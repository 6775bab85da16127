/*
 * Continuation tied to a ClipIndexFlowCollector; resuming it records the value, flags label, and
 * re-enters collector.emit with null and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "UNCHECKED_CAST")

package com.torsano.pager

import app.pager.ClipIndexFlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public final class PageFlowEmitContinuation(
	public val collector: ClipIndexFlowCollector,
	completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
	public var result: Any? = null

	public var label: Int = 0

	override fun invokeSuspend(result: Result<Any?>): Any? {
		// Result.value is kept unwrapped, so a failure stays boxed in this field instead of being
		// thrown here.
		this.result = result.value
		this.label = label or Int.MIN_VALUE
		return collector.emit(null, this)
	}
}
