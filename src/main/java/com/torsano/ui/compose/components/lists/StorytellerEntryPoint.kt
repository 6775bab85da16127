/*
 * Renders a list of clips or stories as a horizontal row or a grid. It picks a view model by the
 * data model's kind and keys it by the data model's id, then binds the delegate and refreshes
 * while visible. It collects the view model's title and item flows and hands them to the row or
 * grid. In either layout it scrolls to the selected item when that item is off screen. A list
 * state with skipVisibility set, or any state that is neither list nor grid, draws nothing.
 */
package com.torsano.ui.compose.components.lists

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel

import com.torsano.Storyteller
import com.torsano.data.StorytellerClipsDataModel
import com.torsano.data.StorytellerDataModel
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.ui.compose.components.lists.grid.storytellerGrid
import com.torsano.ui.compose.components.lists.row.storytellerRow
import com.torsano.ui.compose.viewmodel.StorytellerClipsEntryPointViewModel
import com.torsano.ui.compose.viewmodel.StorytellerStoriesEntryPointViewModel
import com.torsano.ui.list.StorytellerListViewDelegate

import storyteller.listviewmodel.BaseListViewModel

/**
 * Shows the items of [dataModel] as a row when [scrollingState] is a [LazyListState]
 * and [skipVisibility] is false, or as a grid when it is a [LazyGridState].
 */
@Composable
fun storytellerEntryPoint(
    modifier: Modifier = Modifier,
    scrollingState: ScrollableState,
    dataModel: StorytellerDataModel,
    skipVisibility: Boolean,
    resetScroll: Boolean,
    isVisible: Boolean,
    delegate: StorytellerListViewDelegate
) {
    // Read once here so it can be used for theme resolution and captured by the onLink callbacks.
    val context = LocalContext.current

    // Dark when the style is DARK, or AUTO while the system is in dark theme
    val uiStyleValue = dataModel.uiStyle
    // LIGHT, or any other style, falls through to else and yields false.
    val isDark = when {
        uiStyleValue == StorytellerListViewStyle.DARK -> true
        uiStyleValue == StorytellerListViewStyle.AUTO -> isSystemInDarkTheme()
        else -> false
    }
    // The data model's own theme takes precedence over the global one; the unresolved theme is
    // what gets passed to load on a link.
    val theme = dataModel.theme ?: Storyteller.globalUiThemeOrDefault()
    val resolvedTheme = theme.resolve(context, dataModel.uiStyle)
    val isStories = dataModel is StorytellerStoriesDataModel

    // This when has no else branch, so the compiler accepts these two data model kinds as covering
    // every case.
    val entryPointViewModel: BaseListViewModel = when (dataModel) {
        is StorytellerClipsDataModel -> {
            // Keyed by dataModel.id, so entry points with the same id share one instance and
            // different ids get separate ones; the factory is used only when the instance is first
            // created.
            val viewModel = viewModel<StorytellerClipsEntryPointViewModel>(
                key = dataModel.id,
                factory = StorytellerClipsEntryPointViewModel.factory(dataModel)
            )
            // Keyed only on the id, so a new delegate passed with the same id is not bound again.
            LaunchedEffect(dataModel.id) {
                viewModel.bindDelegate(delegate)
            }
            viewModel
        }

        is StorytellerStoriesDataModel -> {
            val viewModel = viewModel<StorytellerStoriesEntryPointViewModel>(
                key = dataModel.id,
                factory = StorytellerStoriesEntryPointViewModel.factory(dataModel)
            )
            LaunchedEffect(dataModel.id) {
                viewModel.bindDelegate(delegate)
            }
            viewModel
        }
    }

    // Runs whenever the data model or visibility changes, acting only while visible
    LaunchedEffect(dataModel, isVisible) {
        // The effect restarts when either key changes, so hiding and showing again triggers a
        // fresh refresh.
        if (isVisible) {
            entryPointViewModel.refresh()
        }
    }

    // Track selected ID
    val selectedId by entryPointViewModel.observeTitle().collectAsState()

    // Observe items
    val items by entryPointViewModel.observeItems().collectAsState()

    // The row layout also requires skipVisibility to be false; otherwise control falls to the grid
    // check.
    if (!skipVisibility && scrollingState is LazyListState) {
        // IDs of the currently visible items
        val visibleIds by remember {
            // Recomputes whenever the list layout changes, mapping each visible position to that
            // item's id; it assumes every visible index is within items.
            derivedStateOf {
                scrollingState.layoutInfo.visibleItemsInfo.map { info ->
                    items[info.index].id
                }
            }
        }
        // Auto-scroll to selected item if not visible
        LaunchedEffect(selectedId) {
            // An empty id means nothing is selected. For example, if visible ids are a, b, c and e
            // is selected at index 4, this scrolls to 4 with offset 0, putting e at the leading
            // edge.
            if (selectedId.isNotEmpty() && !visibleIds.contains(selectedId)) {
                val selectedIndex = items.indexOfFirst { it.id == selectedId }
                // indexOfFirst returns -1 when the id is not among items, so no scroll happens.
                if (selectedIndex >= 0) {
                    scrollingState.scrollToItem(index = selectedIndex, scrollOffset = 0)
                }
            }
        }
        // The row gets its round shape from isRound, and displayLimit as its size; both callbacks
        // route back to the same view model.
        storytellerRow(
            modifier = modifier,
            scrollingState = scrollingState,
            items = items,
            isDark = isDark,
            isCircle = dataModel.isRound(),
            size = dataModel.displayLimit,
            theme = resolvedTheme,
            isVisible = isVisible,
            selectedId = selectedId,
            isStoryView = isStories,
            refreshAction = { entryPointViewModel.refresh() },
            onLink = { link -> entryPointViewModel.load(context, link, theme, dataModel.uiStyle) }
        )
    } else {
        // Only a grid state is handled; any other state renders nothing.
        when (scrollingState) {
            is LazyGridState -> {
                // IDs of the currently visible items
                val visibleIds by remember {
                    derivedStateOf {
                        scrollingState.layoutInfo.visibleItemsInfo.map { info ->
                            items[info.index].id
                        }
                    }
                }
                // Auto-scroll to selected item if not visible
                LaunchedEffect(selectedId) {
                    if (selectedId.isNotEmpty() && !visibleIds.contains(selectedId)) {
                        val selectedIndex = items.indexOfFirst { it.id == selectedId }
                        if (selectedIndex >= 0) {
                            scrollingState.scrollToItem(index = selectedIndex, scrollOffset = 0)
                        }
                    }
                }

                // Scroll back to the start when visible and a reset is requested
                LaunchedEffect(isVisible, resetScroll) {
                    // Runs again whenever either flag changes, but scrolls to the first item only
                    // when both are true; the row layout has no such reset.
                    if (isVisible && resetScroll) {
                        scrollingState.scrollToItem(0, 0)
                    }
                }

                // resetScroll is also passed on to the grid as autoResetScroll.
                storytellerGrid(
                    modifier = modifier,
                    scrollingState = scrollingState,
                    items = items,
                    autoResetScroll = resetScroll,
                    size = dataModel.displayLimit,
                    isDark = isDark,
                    theme = resolvedTheme,
                    selectedId = selectedId,
                    isStories = isStories,
                    refreshAction = { entryPointViewModel.refresh() },
                    onLink = { link -> entryPointViewModel.load(context, link, theme, dataModel.uiStyle) }
                )
            }
        }
    }
}
