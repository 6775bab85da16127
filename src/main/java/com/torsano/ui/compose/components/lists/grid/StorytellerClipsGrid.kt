package com.torsano.ui.compose.components.lists.grid

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.data.StorytellerClipsDataModel
import com.torsano.ui.compose.components.lists.storytellerEntryPoint
import com.torsano.ui.list.StorytellerListViewDelegate

/**
 * Displays a grid of Storyteller clips.
 *
 * This composable uses [storytellerEntryPoint] to render clips from [dataModel], with interaction
 * handling through [delegate].
 *
 * @param modifier Modifier to be applied to the grid.
 * @param state [LazyGridState] for controlling and observing grid scrolling.
 * @param dataModel The [StorytellerClipsDataModel] containing the clips to display.
 * @param showAuthor Flag for the author name of each clip; the entry point has no such option.
 * @param showIndicator Flag for a viewing progress indicator; the entry point has no such option.
 *
 * @param delegate [StorytellerListViewDelegate] handling user interactions.
 */
@Composable
fun StorytellerClipsGrid(
    modifier: Modifier = Modifier,
    state: LazyGridState = rememberLazyGridState(),
    dataModel: StorytellerClipsDataModel,
    showAuthor: Boolean,
    delegate: StorytellerListViewDelegate,
    showIndicator: Boolean
) {

    // The caller's modifier gets fillMaxWidth appended, so the grid always spans the full width
    // offered, whatever the caller set. The entry point tells clips by the data model and has no
    // author or progress option, so showAuthor and showIndicator are not passed on.
    storytellerEntryPoint(
        modifier = modifier.fillMaxWidth(),
        scrollingState = state,
        dataModel = dataModel,
        skipVisibility = false,
        resetScroll = false,
        isVisible = true,
        delegate = delegate
    )
}
