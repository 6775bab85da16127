/*
 * Inspector callback for the debounced clickable modifier. It names the modifier debounceClickable
 * and records its enabled flag, interval and handler.
 */
package com.torsano.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.platform.InspectorInfo
import kotlinx.coroutines.CoroutineScope

internal class DebounceClickInspectorLambda(
    private val enabled: Boolean,
    private val scope: CoroutineScope,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val onClick: () -> Unit
) :
    Function1<InspectorInfo, Unit> {
    override fun invoke(inspectorInfo: InspectorInfo) {
        inspectorInfo.apply {
            name = "debounceClickable"
            properties["enabled"] = enabled
            // This is fixed at 1000, the same interval hard-coded in BounceClickModifierLambda, so
            // the two must be changed together.
            properties["debounceInterval"] = 1000L
            // The handler is recorded as the onClick property without being invoked.
            properties["onClick"] = onClick
        }
    }
}
