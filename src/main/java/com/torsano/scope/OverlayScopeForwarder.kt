package com.torsano.scope

import app.inject.OverlayScope

internal class OverlayScopeForwarder(
    private val receiver: (OverlayScope) -> Unit,
) : (OverlayScope) -> Unit {
    /**
     * Passes each scope to the receiver unchanged, one call each.
     */
    override fun invoke(scope: OverlayScope) {
        receiver(scope)
    }
}
