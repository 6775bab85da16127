package com.torsano.scope

import app.flow.factory.StorytellerDataSource

/**
 * Emits `Unit` on the data source's event channel.
 */
internal class EmitUnitLambda(
    private val scope: StorytellerDataSource,
) {
    /**
     * Sends a Unit event on the data source's channel.
     */
    suspend operator fun invoke() {
        // Suspends until `emit` returns, so the caller resumes only after this call completes.
        scope.eventChannel.emit(Unit)
    }
}
