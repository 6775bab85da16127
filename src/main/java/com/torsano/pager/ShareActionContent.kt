/*
 * Renders the story player's action list, which holds at most one share action; that action starts
 * empty and is handed to an effect keyed on share support and gesture state.
 */
package com.torsano.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.playeractions.ShareAction
import app.playeractions.StorytellerActionList
import app.playeractions.StoryPlayerActions

class ShareActionContent(
    private val fragment: StoryFragment
) {
    @Composable
    operator fun invoke() {
        // Pages without a share method offer no share action.
        val shareEnabled = fragment.storyViewModel.storyData.activePage.collectAsState().value.shareMethod != null

        val isPaused = fragment.storyPagerViewModel.isGestureActive.collectAsState(false)
        // Remembered so that the same state object, true while no gesture is active, reaches every
        // restarted effect.
        val isVisible = remember { derivedStateOf { !isPaused.value } }
        val shareAction = remember { mutableStateOf<ShareAction?>(null) }

        // Restarts, cancelling the previous run, whenever share support or the gesture state
        // changes.
        LaunchedEffect(shareEnabled, isPaused.value) {
            OverlayStateUpdater(shareEnabled, fragment, isVisible, shareAction)(this)
        }

        StorytellerActionList(
            StoryPlayerActions(
                listOfNotNull(
                    shareAction.value,
                ),
            ),
            fragment.themeProvider.currentTheme(),
        )
    }
}
