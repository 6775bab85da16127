/*
 * Builds the overlay's share action from the enabled flag, the visibility state and the resolved
 * theme, then writes it into the overlay state.
 */
package com.torsano.pager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import app.playeractions.ShareAction

/**
 * Shows the share action in the overlay state only while enabled and visible; clears it otherwise.
 */
class OverlayStateUpdater(
    private val isEnabled: Boolean,
    private val fragment: StoryFragment,
    private val isVisible: State<Boolean>,
    private val overlayState: MutableState<ShareAction?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val action = if (isEnabled) {
            if (isVisible.value) {
                // Even when the overlay is enabled and visible, a theme with no share icon yields
                // null, so the overlay is cleared.
                fragment.themeProvider.resolveTheme(fragment.requireContext()).player.icons.share?.let { icon ->
                    ShareAction(icon, -1, OverlayClickAction(fragment))
                }
            } else {
                null
            }
        } else {
            null
        }
        overlayState.value = action
    }
}
