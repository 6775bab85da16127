/*
 * Keeps a modifier, a theme and a visibility flag, and composes TitlePlaceholder with them when
 * invoked.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.theme.UiTheme

/**
 * Composes [TitlePlaceholder] again with the captured arguments.
 */
internal class TitlePlaceholderContent(
    private val modifier: Modifier,
    private val colors: UiTheme.Theme,
    private val visible: Boolean,
) {
    @Composable
    operator fun invoke() {
        // The captured colors theme is handed over as the placeholder's config parameter.
        TitlePlaceholder(
            modifier = modifier,
            config = colors,
            visible = visible,
        )
    }
}
