/*
 * Hands each Reporter it is given directly to the wrapped receiver.
 */
package com.torsano.scope

import app.inject.Reporter

internal class ReporterForwarder(
    private val receiver: (Reporter) -> Unit,
) : (Reporter) -> Unit {
    override fun invoke(reporter: Reporter) {
        receiver(reporter)
    }
}
