/*
 * Continuation tied to a PlaybackGateCollector that, when resumed, keeps the value in result and
 * calls collector.emit again with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "UNCHECKED_CAST")

package com.torsano.pager

import app.pager.PlaybackGateCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public final class PageEventEmitContinuation(
	public val collector: PlaybackGateCollector,
	completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
	public var result: Any? = null

	public var label: Int = 0

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result.value
		// OR-ing Int.MIN_VALUE keeps the low bits while making label negative, so 1 becomes
		// -2147483647.
		this.label = label or Int.MIN_VALUE
		return collector.emit(null, this)
	}
}
