@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "UNCHECKED_CAST")

package com.torsano.pager

import com.torsano.ui.pager.StoryPagerActivity
import coroutine.Scope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

public final class PagerCollectAction(
	public val activity: StoryPagerActivity,
	completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {
	public var scope: Any? = null

	/**
	 * The value passed to create must be a Scope, or the cast below throws ClassCastException.
	 */
	override fun invokeSuspend(result: Result<Any?>): Any? {
		result.getOrThrow()
		val scope = this.scope as Scope
		kotlinx.coroutines.flow.d.K(
			kotlinx.coroutines.flow.d.P(
				activity.getViewModel2().storyPageState.value,
				PageStateCollectAction(activity, null)
			),
			scope
		)
		return Unit
	}

	override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
		val action = PagerCollectAction(activity, completion as Continuation<Any?>)
		action.scope = value
		return action
	}

	override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
		return (create(p1, p2) as PagerCollectAction).invokeSuspend(Result.success(Unit))
	}
}
