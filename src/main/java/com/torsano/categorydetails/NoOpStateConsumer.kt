/*
 * Discards every Reporter passed to it, so calling it has no effect.
 */
package com.torsano.categorydetails

import app.inject.Reporter

object NoOpStateConsumer : (Reporter) -> Unit {
    override fun invoke(state: Reporter) {
        // no-op
    }
}
