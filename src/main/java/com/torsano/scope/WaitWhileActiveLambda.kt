package com.torsano.scope

import app.flow.factory.StoriesAdsCoordinator

/**
 * Suspends while the [StoriesAdsCoordinator] is started, then invokes
 * [onFinished].
 */
internal class WaitWhileActiveLambda(
    private val controller: StoriesAdsCoordinator,
    private val onFinished: () -> Any?,
) {
    /**
     * If `started` is false on entry, `onFinished` runs at once without touching `currentState`.
     */
    suspend operator fun invoke() {
        // `started` is read again on every pass, so `onFinished` runs only after it reads false.
        while (controller.started.get()) {
            controller.currentState.await()
        }
        onFinished()
    }
}
