/*
 * Captures a box scope and the title-gradient settings, so that invoking the instance later
 * composes TitleGradient inside that box with the same values.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Composes [TitleGradient] again in the captured box scope with the captured arguments.
 */
internal class TitleGradientContent(
    private val boxScope: BoxScope,
    private val title: String,
    private val showGradient: Boolean,
    private val startOffset: Float,
    private val endOffset: Float,
) {
    @Composable
    operator fun invoke() {
        // Entering the captured scope supplies the BoxScope receiver that TitleGradient is called
        // with.
        with(boxScope) {
            TitleGradient(
                title = title,
                showGradient = showGradient,
                startOffset = startOffset,
                endOffset = endOffset,
            )
        }
    }
}
