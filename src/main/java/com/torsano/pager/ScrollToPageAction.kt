/*
 * Suspend lambda that, for a PageChangeRequest, moves the host fragment's pager to the page whose
 * id matches the requested page. invoke copies the action through create, which stores p1 in
 * pageSelection, then runs it once; nothing suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "UNCHECKED_CAST")

package com.torsano.pager

import app.flow.factory.PageChangeRequest
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ScrollToPageAction(
    val host: PagerFragment,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Continuation<Any?>, Any?> {
    var pageSelection: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val selection = pageSelection as PageChangeRequest
        val model = host.storyPagerViewModel

        // Skipped when the view model reports data ready or the activity is finishing.
        if (!model.isDataReady && !host.requireActivity().isFinishing) {
            val pages = host.pagerAdapter?.pages
            // index stays 0 without a pages list; for ids [a, b, c] and a request for b it becomes
            // 1, and with no match it is -1.
            var index = 0
            if (pages != null) {
                index = pages.indexOfFirst { it.id == selection.page.id }
            }
            host.goToPage(false, index)
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ScrollToPageAction(host, completion as Continuation<Any?>).apply {
            pageSelection = value
        }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as ScrollToPageAction).invokeSuspend(Result.success(Unit))
}
