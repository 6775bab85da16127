/*
 * Suspending action that emits null to the given StoryIdFilter each time it runs.
 */
package com.torsano.pager

import app.pager.StoryIdFilter

/**
 * Continuation of [StoryIdFilter.emit]
 */
class FlowEmitContinuation3(private val collector: StoryIdFilter) : suspend () -> Unit {
    override suspend operator fun invoke() {
        collector.emit(null)
    }
}
