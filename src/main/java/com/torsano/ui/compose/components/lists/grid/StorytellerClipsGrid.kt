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
 * This composable uses [storytellerEntryPoint] to render clips from [dataModel], with support for
 * author attribution and interaction handling through [delegate].
 *
 * @param modifier Modifier to be applied to the grid.
 * @param state [LazyGridState] for controlling and observing grid scrolling.
 * @param dataModel The [StorytellerClipsDataModel] containing the clips to display.
 * @param showAuthor Flag indicating whether to display the author name for each clip.
 * @param showIndicator Flag indicating whether to display a visual indicator of viewing progress.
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
    // offered, whatever the caller set. isClip is fixed to true here, and showIndicator reaches
    // the entry point under the name showProgressBar.
    storytellerEntryPoint(
        modifier = modifier.fillMaxWidth(),
        state = state,
        dataModel = dataModel,
        isClip = true,
        showAuthor = showAuthor,
        showProgressBar = showIndicator,
        delegate = delegate
    )
}
