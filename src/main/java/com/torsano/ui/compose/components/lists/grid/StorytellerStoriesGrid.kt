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
 * This composable uses [storytellerEntryPoint] to render stories from [dataModel], with support for
 * author attribution and interaction handling through [delegate].
 *
 * @param modifier Modifier to be applied to the grid.
 * @param state [LazyGridState] for controlling and observing grid scrolling.
 * @param dataModel The [StorytellerStoriesDataModel] containing the stories to display.
 * @param showAuthor Flag indicating whether to display the author name for each story.
 * @param showIndicator Flag indicating whether to display a visual indicator of viewing progress.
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
    // offered width. showIndicator is forwarded as showProgressBar. Its position differs from the
    // clips grid, where delegate comes first, so pass it by name.
    storytellerEntryPoint(
        modifier = modifier.fillMaxWidth(),
        state = state,
        dataModel = dataModel,
        isClip = false,
        showAuthor = showAuthor,
        showProgressBar = showIndicator,
        delegate = delegate
    )
}
