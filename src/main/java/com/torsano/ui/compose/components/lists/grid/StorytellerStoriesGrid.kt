package com.torsano.ui.compose.components.lists.grid

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.ui.compose.components.lists.storytellerEntryPoint
import com.torsano.ui.list.StorytellerListViewDelegate

/**
 * Displays a grid of Storyteller stories.
 *
 * This composable uses [storytellerEntryPoint] to render stories from [dataModel], with interaction
 * handling through [delegate].
 *
 * @param modifier Modifier to be applied to the grid.
 * @param state [LazyGridState] for controlling and observing grid scrolling.
 * @param dataModel The [StorytellerStoriesDataModel] containing the stories to display.
 * @param showAuthor Flag for the author name of each story; the entry point has no such option.
 * @param showIndicator Flag for a viewing progress indicator; the entry point has no such option.
 *
 * @param delegate [StorytellerListViewDelegate] handling user interactions.
 */
@Composable
fun StorytellerStoriesGrid(
    modifier: Modifier = Modifier,
    state: LazyGridState = rememberLazyGridState(),
    dataModel: StorytellerStoriesDataModel,
    showAuthor: Boolean,
    showIndicator: Boolean,
    delegate: StorytellerListViewDelegate
) {

    // fillMaxWidth is appended after the caller's modifier, so the grid always takes the full
    // offered width. The entry point tells stories by the data model and has no author or
    // progress option, so showAuthor and showIndicator are not passed on.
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
