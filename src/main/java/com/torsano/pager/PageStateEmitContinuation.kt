/*
 * Continuation for an ItemListCollector: every resume stores the value in result, ORs
 * Int.MIN_VALUE into label, and hands control back to collector.emit with null and this
 * continuation, returning its outcome.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "UNCHECKED_CAST")

package com.torsano.pager

import app.pager.ItemListCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public final class PageStateEmitContinuation(
	public val collector: ItemListCollector,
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
