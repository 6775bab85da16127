/*
 * Forwards every PagerActivityEvent unchanged to the wrapped receiver, adding nothing of its own.
 */
package com.torsano.scope

import app.inject.PagerActivityEvent

internal class PagerActivityEventForwarder(
    private val receiver: (PagerActivityEvent) -> Unit,
) : (PagerActivityEvent) -> Unit {
    override fun invoke(event: PagerActivityEvent) {
        receiver(event)
    }
}
