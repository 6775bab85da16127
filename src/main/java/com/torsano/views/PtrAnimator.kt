/*
 * Animates ptr.progressStateFlow linearly from its current value to toValue over 500 ms, yielding
 * between frames.
 */
package com.torsano.views

import com.torsano.ui.customviews.StorytellerPtr
import kotlinx.coroutines.yield

internal suspend fun animatePtr(ptr: StorytellerPtr, toValue: Float) {
    val startTime = System.currentTimeMillis()
    val startValue = ptr.progressStateFlow.value
    val delta = toValue - startValue
    var progress = 0f
    while (progress < 1f) {
        // For example, 250 ms elapsed gives progress 0.5.
        progress = ((System.currentTimeMillis() - startTime).toFloat() / 500L).coerceIn(0f, 1f)
        ptr.progressStateFlow.value = startValue + delta * progress
        yield()
    }
    // Writes the exact target so float rounding leaves no residue.
    ptr.progressStateFlow.value = toValue
}
