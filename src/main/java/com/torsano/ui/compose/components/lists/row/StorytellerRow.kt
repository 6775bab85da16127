/*
 * Shows tiles in a horizontal lazy row, drawing each one as a round or square tile depending on
 * isRound. Clicking a tile reports its id through onSelect. When selectedId matches a tile, that
 * tile briefly shrinks and returns to full size, and then onClearSelection is called. The caller
 * owns the LazyListState and the selection state.
 */
package com.torsano.ui.compose.components.lists.row

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import com.torsano.theme.UiTheme
import com.torsano.ui.compose.components.tiles.StorytellerRoundTile
import com.torsano.ui.compose.components.tiles.StorytellerSquareTile
import app.storyteller.ui.TileModel
import app.analytics2.AdAnalytics
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
internal fun StorytellerRow(
    modifier: Modifier = Modifier,
    listState: LazyListState,
    tiles: AdAnalytics<TileModel>,
    enabled: Boolean,
    isRound: Boolean,
    maxCount: Int = Int.MAX_VALUE,
    theme: UiTheme.Theme,
    scrollToStart: Boolean,
    selectedId: String,
    showSelection: Boolean,
    onClearSelection: () -> Unit,
    onSelect: (String) -> Unit = {},
) {
    // Keyed on the flag's value, so the jump happens when scrollToStart changes to true, not on
    // every recomposition while it stays true.
    LaunchedEffect(scrollToStart) {
        if (scrollToStart) {
            listState.scrollToItem(0)
        }
    }

    // Sets the gap between neighbouring tiles, while customContentPadding only adds space before
    // the first tile and after the last.
    val padding = Arrangement.spacedBy(theme.lists.padding.spacing.dp)

    val customContentPadding =
        PaddingValues(start = theme.lists.padding.start.dp, end = theme.lists.padding.end.dp)

   LazyRow(
       modifier = modifier,
       state = listState,
       contentPadding = customContentPadding,
       horizontalArrangement = padding
   ) {
       // maxCount defaults to Int.MAX_VALUE, so no limit is passed unless the caller gives one.
       val tilesPaged = tiles.take(maxCount)

       itemsIndexed(tilesPaged) { index, tile ->

           val scale = remember { Animatable(1f) }
           // This scope belongs to the item's composition, so the clear call launched below
           // outlives a restart of the effect but is cancelled when the item leaves composition.
           val scope = rememberCoroutineScope()

           // Restarts whenever selectedId or the item's index changes, and also runs once when the
           // item first composes.
           LaunchedEffect(selectedId, index) {
               if (selectedId == tile.id) {
                   // animateTo suspends, so the two steps run in turn: 100 ms down to 0.95, then
                   // 100 ms back to 1, about 200 ms in all.
                   scale.animateTo(
                       targetValue = 0.95f, // Slightly shrink the tile size
                       animationSpec = tween(durationMillis = 100)
                   )
                   scale.animateTo(
                       targetValue = 1f,
                       animationSpec = tween(durationMillis = 100)
                   )
               }
               // Runs whether or not this tile matched, calling onClearSelection 200 ms after any
               // pulse finishes.
               scope.launch {
                   delay(200)
                   onClearSelection()
               }
           }

           // Both branches scale by the same animated value and pass the tile's id to onSelect.
           if (isRound) {
               StorytellerRoundTile(
                   modifier = Modifier.scale(scale.value),
                   uri = tile.profileImage,
                   name = tile.title,
                   unread = tile.unread,
                   live = tile.live,
                   pinned = tile.pinned,
                   liveUnread = tile.alwaysLiveUnread,
                   placeholder = tile.placeholder,
                   enabled = enabled,
                   onClick = { onSelect(tile.id) },
                   theme = theme,
                   showSelection = showSelection
               )
           } else {
               StorytellerSquareTile(
                   modifier = Modifier.scale(scale.value),
                   uri = tile.thumbnails,
                   title = tile.title,
                   unread = tile.unread,
                   pinned = tile.pinned,
                   live = tile.live,
                   liveUnread = tile.alwaysLiveUnread,
                   theme = theme,
                   enabled = enabled,
                   onClick = { onSelect(tile.id) },
                   showSelection = showSelection
               )
           }

       }

   }
}
