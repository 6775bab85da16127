/*
 * Suspend lambda that wraps the controller's events flow in a DebouncedFlow and passes it, with a
 * ClipViewModelLauncher collector and this continuation, to kotlinx.coroutines.flow.d.i. invoke
 * builds a fresh copy through create, ignoring p1, and starts it with a success Unit result. state
 * drives the resume logic: 0 begins the work, 1 finishes after a suspension, and any other value
 * throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.torsano.pager

import app.pager.DebouncedFlow
import app.pager.PagerBase
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ClipSelectionCollectAction(
    val viewModel: ClipPagerFragment,
    val selection: PagerBase,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (state) {
            0 -> {
                result.getOrThrow()

                val controller = viewModel.storytellerController
                val flow = controller.events
                val debouncedFlow = DebouncedFlow(flow)

                val collector = ClipViewModelLauncher(viewModel, selection, null)

                // state is set before the call so that a later resume enters branch 1 instead of
                // repeating the setup.
                state = 1
                val outcome = kotlinx.coroutines.flow.d.i(debouncedFlow, collector, this)
                if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ClipSelectionCollectAction(viewModel, selection, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as ClipSelectionCollectAction).invokeSuspend(Result.success(Unit))
    }

    var state = 0
}
