/*
 * Shrinks the animatable to 0.95, returns it to 1, and only after both animations finish runs the
 * click handler.
 */
package com.torsano.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun bounceAnimationCoroutine(animatable: Animatable<Float, AnimationVector1D>, onClick: () -> Unit) {
    animatable.animateTo(0.95f)

    animatable.animateTo(1f)

    onClick()
}
