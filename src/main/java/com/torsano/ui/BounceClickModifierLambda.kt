/*
 * Builds a modifier that makes content clickable with no indication and ignores clicks that come
 * within one second of the last accepted one. Each accepted click launches a coroutine that scales
 * the content down and back, then calls the handler. The remembered Animatable drives both that
 * coroutine and the scale applied to the whole modifier.
 */
package com.torsano.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.semantics.Role
import kotlinx.coroutines.launch

internal class BounceClickModifierLambda(
    private val enabled: Boolean,
    private val key: Any?,
    private val onClick: () -> Unit
) {

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun Modifier.invoke(): Modifier {
        // This is remembered so the scale survives recomposition. Its value is read by scale
        // below, so each animation frame rescales the content.
        val scaleAnim = remember { Animatable(1f) }
        val scope = rememberCoroutineScope()
        val debounceInterval = 1000L
        // The composed key is built from key, enabled (twice) and the interval, so modifiers built
        // with equal values get the same key.
        val boxModifier = Modifier.then(
            Modifier.composed(
                fullyQualifiedName = "com.torsano.ui.common.debounceClickable",
                key1 = "$key$enabled$enabled$debounceInterval",
                inspectorInfo = if (isDebugInspectorInfoEnabled) {
                    // The inspector lambda is built only when debug inspector info is enabled, and
                    // it reports the name debounceClickable.
                    DebounceClickInspectorLambda(enabled, scope, scaleAnim, onClick)
                } else {
                    NoInspectorInfo
                },
                factory = {
                    var lastClickTime by remember {
                        // This starts at zero, so the first click passes the check because any
                        // current wall-clock time is far above 1000.
                        mutableLongStateOf(0L)
                    }
                    val interactionSource =
                        remember { MutableInteractionSource() }
                    Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = enabled,
                        role = Role.Image,
                        onClick = {
                            val now = System.currentTimeMillis()
                            if (now - lastClickTime >= debounceInterval) {
                                // Only accepted clicks update the timestamp. For example, after a
                                // click accepted at 5000, clicks at 5400 and 5900 are dropped and
                                // one at 6000 is accepted.
                                lastClickTime = now
                                scope.launch {
                                    bounceAnimationCoroutine(scaleAnim, onClick)
                                }
                            }
                        }
                    )
                }
            )
        ).scale(scaleAnim.value)
        return boxModifier
    }
}
