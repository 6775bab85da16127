/*
 * Logs a failed client ad fetch, then resumes the waiting coroutine with a null ad rather than an
 * exception.
 */
package com.torsano.ads

import ads2.Ad
import kotlin.coroutines.Continuation
import storyteller.delegate.StorytellerDependencies

internal class ClientAdFetchErrorHandler(
    private val adsRepository: StorytellerDependencies,
    private val continuation: Continuation<Ad?>,
) : () -> Unit {
    override fun invoke() {
        adsRepository.loggingService.error(
            "Error fetching client ads",
            ClientAdFetchError,
            "Storyteller"
        )

        // Resuming with success(null) lets the caller treat a failed fetch as no ad; a
        // continuation may be resumed only once.
        continuation.resumeWith(Result.success(null))
    }
}
