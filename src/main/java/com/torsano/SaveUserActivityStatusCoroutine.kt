package com.torsano

/**
 * Saves the user activity status.
 */
internal suspend fun saveUserActivityStatusCoroutine() {
    // Delegates to the shared use case held by Storyteller; no local state.
    Storyteller.getSaveUserActivityStatusUseCase().syncUserActivity()
}
