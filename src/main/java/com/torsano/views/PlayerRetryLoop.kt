package com.torsano.views

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import app.player.StorytellerPlayerImpl

internal suspend fun CoroutineScope.playerRetryLoop(owner: StorytellerPlayerImpl) {
    if (!isActive)
        return
    // Every 5 seconds rebuilds the player on the main thread until the scope is cancelled.
    while (delay(5000L).let { true }) {
        withContext(Dispatchers.Main) { releasePlayer(owner) }
        if (!isActive)
            return
    }
}

/**
 * Rebuilds the player every 5 seconds in the scope it is run in, as a coroutine body.
 */
class PlayerRetryLoop(private val owner: StorytellerPlayerImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.playerRetryLoop(owner)
}
