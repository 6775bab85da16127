/*
 * Single-argument suspend lambda that puts the captured text into the fragment's title view and
 * hides its loading view with View.INVISIBLE, which keeps its layout space. invoke runs a fresh
 * copy from create with a success Unit result and finishes without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "UNCHECKED_CAST")

package com.torsano.pager

import android.view.View
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class SetTextSuspendAction(
    val viewModel: ClipPagerFragment,
    val text: String,
    continuation: Continuation<Any?>?
) : SuspendLambda(1, continuation), Function1<Continuation<Any?>, Any?> {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows any failure passed in before the views are touched.
        result.getOrThrow()
        viewModel.getTitleView().setText(text)
        viewModel.getLoadingView().setVisibility(View.INVISIBLE)
        return Unit
    }

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return SetTextSuspendAction(viewModel, text, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Continuation<Any?>): Any? {
        return (create(p1) as SetTextSuspendAction).invokeSuspend(Result.success(Unit))
    }
}
