/*
 * Holds a modifier, a theme and a visibility flag, so that invoking the instance later composes
 * SquarePlaceholderTile with exactly those values.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.theme.UiTheme

/**
 * Composes [SquarePlaceholderTile] again with the captured arguments.
 */
internal class SquarePlaceholderTileContent(
    private val modifier: Modifier,
    private val placeholderStyle: UiTheme.Theme,
    private val visible: Boolean,
) {
    @Composable
    operator fun invoke() {
        // The captured placeholder style is passed in as the tile's config.
        SquarePlaceholderTile(
            modifier = modifier,
            config = placeholderStyle,
            visible = visible,
        )
    }
}
