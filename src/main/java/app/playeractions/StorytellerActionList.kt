/*
 * Lays out the player's actions in a lazy column 48 dp wide with 12 dp between items,
 * left-aligned, and renders each one through StorytellerActionItem.
 */
package app.playeractions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsano.theme.UiTheme

@Composable
internal fun StorytellerActionList(
    actions: StoryPlayerActions,
    theme: UiTheme,
) {
    // The 48 dp width bounds each item, so a child that fills its width, like the like control, is
    // 48 dp wide.
    LazyColumn(
        modifier = Modifier.width(48.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
        content = {
            items(actions.actions) { action -> StorytellerActionItem(action, theme) }
        },
    )
}
