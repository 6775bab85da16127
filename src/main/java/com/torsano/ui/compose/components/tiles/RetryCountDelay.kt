package com.torsano.ui.compose.components.tiles

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

/**
 * Increments the counter after a delay of 3 seconds.
 */
internal suspend fun incrementRetryCountAfterDelay(retryCount: MutableIntState) {
    // If the calling coroutine is cancelled during this wait, the count is not incremented.
    delay(3000)
    retryCount.intValue = retryCount.intValue + 1
}
