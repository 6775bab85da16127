package com.torsano.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.playeractions.ShareAction
import app.playeractions.StoryPlayerActionList
import app.playeractions.StoryPlayerActions

class ShareActionContent(
    private val fragment: StoryFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val shareEnabled = fragment.getPlayerState().getShareSettings().isShareEnabled()

        val isPaused = fragment.getViewModel().isPaused.collectAsState(false)
        val shareAction = remember { mutableStateOf<ShareAction?>(null) }

        // Re-runs whenever the share setting or the pause state changes, replacing the current
        // action.
        LaunchedEffect(shareEnabled, isPaused.value) {
            val newAction = fragment.appComponent.storyPlayerActionsHandler
                .getShareAction(shareEnabled, isPaused.value)
            shareAction.value = newAction
        }

        StoryPlayerActionList(
            StoryPlayerActions(
                listOfNotNull(
                    shareAction.value,
                ),
            ),
            fragment.getPlayerState(),
        )
    }
}
