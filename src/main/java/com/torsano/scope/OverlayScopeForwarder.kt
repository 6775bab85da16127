/*
 * Passes each BaseHolder it receives straight on to the wrapped receiver.
 */
package com.torsano.scope

import app.inject.BaseHolder

internal class OverlayScopeForwarder(
    private val receiver: (BaseHolder) -> Unit,
) : (BaseHolder) -> Unit {
    override fun invoke(scope: BaseHolder) {
        receiver(scope)
    }
}
