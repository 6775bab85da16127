/*
 * A three-flag check packaged as a suspend lambda over three Boolean inputs plus a continuation.
 * invoke copies them into a new instance and evaluates them at once, never suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.torsano.engagement

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class TripleFlagCombiner(
    completion: Continuation<Any?>?
) : SuspendLambda(4, completion), Function4<Any?, Any?, Any?, Any?, Any?> {
    var first = false
    var second = false
    var third = false

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val combiner = TripleFlagCombiner(p4 as Continuation<Any?>)
        combiner.first = p1 as Boolean
        combiner.second = p2 as Boolean
        combiner.third = p3 as Boolean
        return combiner.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // True only for first=true, second=false, third=false. The other seven combinations give
        // false.
        return first && !second && !third
    }
}
