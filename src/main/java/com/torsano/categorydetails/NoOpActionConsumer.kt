/*
 * Discards every PagerActivityEvent it receives, so invoking it has no effect.
 */
package com.torsano.categorydetails

import app.inject.PagerActivityEvent

object NoOpActionConsumer :
    (PagerActivityEvent) -> Unit {

    override fun invoke(
        event: PagerActivityEvent,
    ) {
        // no-op
    }
}
