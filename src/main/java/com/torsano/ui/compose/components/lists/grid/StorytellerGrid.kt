/*
 * Renders tiles as a grid with a fixed column count, theme spacing between rows and columns, and
 * theme top and bottom padding. StorytellerGrid trims the tiles to maxTiles. It then hands them to
 * either a lazy scrolling grid or an eager custom Layout, depending on scrollable. Both variants
 * run the same per-tile effect keyed on selectedId. The selected tile shrinks to 0.95 and back
 * over 200 ms, and every tile schedules onClearSelection 200 ms later. The caller owns the
 * selection state and receives clicks as tile ids.
 */
package com.torsano.ui.compose.components.lists.grid

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.dp
import com.torsano.theme.UiTheme
import com.torsano.ui.compose.components.lists.grid.noscroll.rememberColumnCellWidthConstraints
import com.torsano.ui.compose.components.lists.grid.noscroll.rememberVerticalGridMeasurePolicy
import com.torsano.ui.compose.components.tiles.StorytellerSquareTile
import cells.GridColumns
import app.storyteller.ui.TileModel
import `in`.b
import `in`.a_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Composes and measures every tile at once inside one non-lazy Layout, so its height grows with
 * the tile count and nothing here scrolls or recycles.
 */
@Composable
fun NonScrollableVerticalGrid(
    modifier: Modifier = Modifier,
    columns: Int,
    theme: UiTheme.Theme,
    tiles: b<TileModel>,
    showTitle: Boolean,
    onClick: (String) -> Unit,
    selectedId: String,
    onClearSelection: () -> Unit,
    enabled: Boolean
) {
    val cells = GridColumns.Fixed(columns)
    // Rows and columns share one spacing value from the theme.
    val horizontalArrangement = Arrangement.spacedBy(theme.lists.grid.spacing.dp)
    val verticalArrangement = Arrangement.spacedBy(theme.lists.grid.spacing.dp)
    // The measure policy receives per-column width constraints derived from the column count and
    // the horizontal spacing.
    val measurePolicy = rememberVerticalGridMeasurePolicy(
        cellWidthConstraints = cells.rememberColumnCellWidthConstraints(horizontalArrangement),
        verticalArrangement = verticalArrangement,
        horizontalArrangement = horizontalArrangement,
    )

    // Padding is a modifier here, so it sits outside the measured grid; the scrollable variant
    // uses content padding instead.
    Layout(
        modifier = modifier
            .padding(
                top = theme.lists.grid.paddingTop.dp,
                bottom = theme.lists.grid.paddingBottom.dp
            ),
        content = {
            tiles.forEach { tile ->
                val index = tiles.indexOf(tile)
                // Calls to remember inside forEach are identified by loop position, not tile id,
                // so reordering tiles moves their scale state to whichever tile now holds that
                // position.
                val scale = remember { Animatable(1f) }
                val scope = rememberCoroutineScope()

                // Restarts when selectedId or the index changes. Example: selectedId goes to "a7",
                // tile a7 scales 1 to 0.95 to 1 in 100 ms steps, and each tile, selected or not,
                // schedules onClearSelection 200 ms later.
                LaunchedEffect(key1 = selectedId, index) {
                    if (selectedId == tile.id) {
                        scale.animateTo(0.95f, animationSpec = tween(durationMillis = 100))
                        scale.animateTo(1f, animationSpec = tween(durationMillis = 100))
                    }
                    // The delay runs in the composition scope rather than the effect's scope, so a
                    // restart of the effect does not cancel a pending clear; only removal of the
                    // tile from composition does.
                    scope.launch {
                        delay(200)
                        onClearSelection()
                    }
                }

                // The scale value is read during composition, so each animation frame recomposes
                // this tile.
                StorytellerSquareTile(
                    modifier = Modifier.scale(scale.value),
                    thumbnails = tile.thumbnails,
                    title = tile.title,
                    unread = tile.unread,
                    pinned = tile.pinned,
                    live = tile.live,
                    alwaysLiveUnread = tile.alwaysLiveUnread,
                    theme = theme,
                    showTitle = showTitle,
                    clicked = { onClick(tile.id) },
                    enabled = enabled
                )
            }
        },
        measurePolicy = measurePolicy
    )
}

/**
 * Only tiles near the viewport are composed, and gridState lets the caller read or drive the
 * scroll position.
 */
@Composable
fun ScrollableVerticalGrid(
    modifier: Modifier = Modifier,
    gridState: LazyGridState,
    columns: Int,
    theme: UiTheme.Theme,
    showTitle: Boolean,
    onTileClicked: (String) -> Unit,
    tiles: b<TileModel>,
    selectedId: String,
    onClearSelection: () -> Unit,
    enabled: Boolean
) {
    val cells = GridCells.Fixed(columns)
    val horizontalArrangement = Arrangement.spacedBy(theme.lists.grid.spacing.dp)
    val verticalArrangement = Arrangement.spacedBy(theme.lists.grid.spacing.dp)
    // Content padding lies inside the scrolling area, so it scrolls with the tiles.
    val contentPadding = PaddingValues(
        top = theme.lists.grid.paddingTop.dp,
        bottom = theme.lists.grid.paddingBottom.dp
    )

    LazyVerticalGrid(
        modifier = modifier,
        columns = cells,
        state = gridState,
        reverseLayout = false,
        contentPadding = contentPadding,
        horizontalArrangement = horizontalArrangement,
        verticalArrangement = verticalArrangement
    ) {
        // No item key is given, so state is tied to position. A tile scrolled out of composition
        // loses its animation and its pending clear.
        itemsIndexed(tiles) { index, item ->
            val scale = remember { Animatable(1f) }
            val scope = rememberCoroutineScope()

            LaunchedEffect(key1 = selectedId, index) {
                if (selectedId == item.id) {
                    scale.animateTo(0.95f, animationSpec = tween(durationMillis = 100))
                    scale.animateTo(1f, animationSpec = tween(durationMillis = 100))
                }
                scope.launch {
                    delay(200)
                    onClearSelection()
                }
            }

            StorytellerSquareTile(
                modifier = Modifier.scale(scale.value),
                thumbnails = item.thumbnails,
                title = item.title,
                unread = item.unread,
                pinned = item.pinned,
                live = item.live,
                alwaysLiveUnread = item.alwaysLiveUnread,
                theme = theme,
                showTitle = showTitle,
                clicked = { onTileClicked(item.id) },
                enabled = enabled
            )
        }
    }
}

@Composable
fun StorytellerGrid(
    modifier: Modifier = Modifier,
    gridState: LazyGridState,
    tiles: b<TileModel>,
    scrollable: Boolean = false,
    maxTiles: Int,
    showTitle: Boolean,
    theme: UiTheme.Theme,
    selectedId: String,
    enabled: Boolean,
    onClearSelection: () -> Unit,
    onTileClicked: (String) -> Unit
) {
    // remember has no key, so the column count is read once and later theme changes are ignored
    // while this composable stays in composition.
    val columns = remember { theme.lists.grid.columns }

    // Both branches receive the same first maxTiles tiles in their original order.
    if (scrollable) {
        ScrollableVerticalGrid(
            modifier = modifier,
            gridState = gridState,
            columns = columns,
            theme = theme,
            showTitle = showTitle,
            onTileClicked = onTileClicked,
            tiles = a_2.c(tiles.take(maxTiles)),
            selectedId = selectedId,
            onClearSelection = onClearSelection,
            enabled = enabled
        )
    } else {
        NonScrollableVerticalGrid(
            modifier = modifier,
            columns = columns,
            theme = theme,
            tiles = a_2.c(tiles.take(maxTiles)),
            showTitle = showTitle,
            onClick = onTileClicked,
            selectedId = selectedId,
            onClearSelection = onClearSelection,
            enabled = enabled
        )
    }
}
