/*
 * Continuation holding a ClipStoryFilter: on resume it saves the incoming value into result, sets
 * the sign bit of label, and calls collector.emit with null and itself, returning emit's result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "UNCHECKED_CAST")

package com.torsano.pager

import app.pager.ClipStoryFilter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public final class PageLoadEmitContinuation(
	public val collector: ClipStoryFilter,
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
