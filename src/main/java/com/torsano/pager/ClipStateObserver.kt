/*
 * Starts or tears down a clip's reactive wiring, depending on whether the clip is selected. On
 * selection it subscribes to the player's event, buffering and playing flows and to the view
 * model's clip and paused flows. It stores each job under a fixed key in categoryCache, then loads
 * the selected category. On deselection it cancels every cached job and resets the category and
 * paused state.
 */
package com.torsano.pager

import androidx.lifecycle.viewModelScope
import com.torsano.ui.pager.ClipViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.player.StorytellerPlayerImpl

/**
 * Observes ClipViewModel states and triggers side effects.
 */
class ClipStateObserver(
    private val viewModel: ClipViewModel,
) : suspend (Boolean) -> Unit {
    /**
     * Each true call launches three collectors in viewModelScope; all three jobs
     * are kept in categoryCache.
     */
    override suspend operator fun invoke(isSelected: Boolean) {
        if (isSelected) {
            // The cast throws ClassCastException if the view model holds any other player
            // implementation.
            val player = viewModel.storytellerPlayer as StorytellerPlayerImpl

            player.eventFlow.onEach(
                ClipCompletedLoopTracker(viewModel)
            ).launchIn(viewModel.viewModelScope)
                .also {
                    // Cancelling the old job before storing the new one keeps a repeated selection
                    // from leaving two event collectors running.
                    viewModel.categoryCache["JOB_ON_PLAYER_EVENT"]?.cancel()
                    viewModel.categoryCache["JOB_ON_PLAYER_EVENT"] = it
                }

            // Replaces any previous player-change job with the new one
            combine(viewModel.combinedClipFlow, player.bufferingFlow, PlayerChangeTracker(player, viewModel))
                .launchIn(viewModel.viewModelScope)
                .also {
                    viewModel.categoryCache["JOB_ON_VIDEO_PLAYER_CHANGED"]?.cancel()
                    viewModel.categoryCache["JOB_ON_VIDEO_PLAYER_CHANGED"] = it
                }

            // Replaces any previous loading/refresh job with the new one
            combine(
                player.bufferingFlow,
                player.playingFlow,
                viewModel.pausedState,
                ClipStateUpdateCoroutine(viewModel),
            )
                .launchIn(viewModel.viewModelScope)
                .also {
                    viewModel.categoryCache["JOB_ON_LOADING_AND_REFRESH"]?.cancel()
                    viewModel.categoryCache["JOB_ON_LOADING_AND_REFRESH"] = it
                }

            viewModel.selectedCategory.value = viewModel.getClipFollowFeatureCategoryUseCase.getClipCategory(viewModel.clip)
        } else {
            // Cancel before clearing, because clearing alone would drop the references while the
            // collectors kept running in viewModelScope.
            viewModel.categoryCache.values.forEach { it.cancel() }
            viewModel.categoryCache.clear()

            viewModel.selectedCategory.value = null
            viewModel.pausedState.value = false
        }
    }
}
