package com.torsano.ads

import continuation.AdContinuation
import storyteller.delegate.StorytellerDependencies

internal class ClientAdFetchErrorHandler(
    private val adsRepository: StorytellerDependencies,
    private val continuation: AdContinuation,
) : () -> Unit {
    override fun invoke() {
        adsRepository.loggingService.e(
            "Error fetching client ads",
            ClientAdFetchError,
            tag = "Storyteller"
        )

        // Resumes with success(null) rather than a failure, so the caller gets no ad instead of an
        // exception.
        continuation.resumeWith(Result.success(null))
    }
}
