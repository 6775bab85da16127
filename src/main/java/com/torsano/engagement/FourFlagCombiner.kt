/*
 * A four-flag check packaged as a suspend lambda over four Boolean inputs plus a continuation.
 * Each invoke makes a new instance, loads the flags into its fields and evaluates them straight
 * away, without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.torsano.engagement

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class FourFlagCombiner(
    completion: Continuation<Any?>?
) : SuspendLambda(5, completion), Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
    var first = false
    var second = false
    var third = false
    var fourth = false

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        val combiner = FourFlagCombiner(p5 as Continuation<Any?>)
        combiner.first = p1 as Boolean
        combiner.second = p2 as Boolean
        combiner.third = p3 as Boolean
        combiner.fourth = p4 as Boolean
        return combiner.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Of the 16 combinations, only first=false, second=true, third=true, fourth=false gives
        // true. An argument that is not a Boolean fails at its cast in invoke.
        return second && !first && third && !fourth
    }
}
