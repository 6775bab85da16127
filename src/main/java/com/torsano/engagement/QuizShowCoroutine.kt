@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.torsano.engagement

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class QuizShowCoroutine(
    val owner: QuizFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Renders the current question once and returns Unit directly. The incoming result is ignored
     * and nothing here suspends.
     */
    override fun invokeSuspend(result: Result<Any?>): Any {
        owner.quizUI.renderQuestion()
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each start builds a fresh instance bound to the same owner.
        return QuizShowCoroutine(owner, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as QuizShowCoroutine).invokeSuspend(Result.success(Unit))
    }
}
