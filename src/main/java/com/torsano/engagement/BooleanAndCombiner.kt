/*
 * A two-flag boolean AND packaged as a suspend lambda that takes two Boolean arguments and a
 * continuation. Each invoke builds a fresh instance, copies the cast arguments into its fields and
 * runs invokeSuspend at once, so it never suspends and calls share no state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.torsano.engagement

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class BooleanAndCombiner(
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    var first = false
    var second = false

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val combiner = BooleanAndCombiner(p3 as Continuation<Any?>)
        combiner.first = p1 as Boolean
        combiner.second = p2 as Boolean
        return combiner.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return first && second
    }
}
