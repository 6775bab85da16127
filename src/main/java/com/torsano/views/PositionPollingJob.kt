package com.torsano.views

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.player.StorytellerPlayerImpl

internal suspend fun CoroutineScope.positionPollingJob(
    intervalMs: Long,
    playerHolder: StorytellerPlayerImpl,
    onProgress: (Float) -> Unit
) {
    if (!isActive)
        return
    // The delay comes before each read, so the first report arrives one interval after start.
    while (delay(intervalMs).let { true }) {
        val position = playerHolder.exoPlayer?.currentPosition ?: 0L
        val duration = playerHolder.exoPlayer?.duration ?: 1L
        // Skip reporting while the duration is still unknown
        if (duration != -9223372036854775807L)
            // Example: 2500 ms of 10000 ms reports 0.25. Without a player, 0 / 1 reports 0.
            onProgress(position.toFloat() / duration)
        if (!isActive)
            return
    }
}

/**
 * Polls the player's position in the scope it is run in, as a coroutine body.
 */
class PositionPollingJob(
    private val intervalMs: Long,
    private val playerHolder: StorytellerPlayerImpl,
    private val onProgress: (Float) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.positionPollingJob(intervalMs, playerHolder, onProgress)
}
