/*
 * Continuation bound to a CategoryFilterCollector: each resume stores the incoming value in
 * result, sets the sign bit of label, and re-enters collector.emit with null and this
 * continuation, returning whatever emit returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.torsano.pager

import app.pager.CategoryFilterCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public final class ClipEmitContinuation(
	public val collector: CategoryFilterCollector,
	completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
	public var result: Any? = null

	public var label: Int = 0

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result.value
		this.label = label or Int.MIN_VALUE
		return collector.emit(null, this)
	}
}
