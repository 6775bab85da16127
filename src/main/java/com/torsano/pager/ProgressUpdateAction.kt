/*
 * Suspend lambda that copies each received Float onto the host binding's progress bar. create
 * builds a fresh action holding the value as a Float, and invoke runs that copy at once with a
 * success Unit result; nothing suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "UNCHECKED_CAST")

package com.torsano.pager

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

public final class ProgressUpdateAction(
	public val host: PagerFragment,
	completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Float, Continuation<Any?>, Any?> {
	public var progress: Float = 0f

	override fun invokeSuspend(result: Result<Any?>): Any? {
		result.getOrThrow()
		val progress = this.progress
		val binding = host.binding
		// Throws NullPointerException if the host's binding is null.
		binding!!.progressBar.progress = progress
		return Unit
	}

	override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
		val action = ProgressUpdateAction(host, completion as Continuation<Any?>)
		// Any Number is converted, so an Int 50 arrives as 50.0f.
		action.progress = (value as Number).toFloat()
		return action
	}

	override fun invoke(p1: Float, p2: Continuation<Any?>): Any? {
		return (create(p1, p2) as ProgressUpdateAction).invokeSuspend(Result.success(Unit))
	}
}
