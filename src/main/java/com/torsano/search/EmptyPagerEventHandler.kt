/*
 * Pager event handler that ignores every event it receives.
 */
package com.torsano.search

import app.inject.PagerActivityEvent

object EmptyPagerEventHandler : (PagerActivityEvent) -> Unit {
    override fun invoke(event: PagerActivityEvent) {}
}
