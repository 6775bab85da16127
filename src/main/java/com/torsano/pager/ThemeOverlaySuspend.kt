/*
 * Sets the share action state to a ShareAction built from the resolved theme's share icon when
 * enabled and visible, otherwise null.
 */
package com.torsano.pager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.playeractions.ShareAction

suspend fun ThemeOverlaySuspend(
    enabled: Boolean,
    viewModel: ClipFragment,
    visibleState: State<Boolean>,
    sizeState: State<Int>,
    drawableState: MutableState<ShareAction?>
) {

    drawableState.value = when {
        !enabled -> null
        // A theme with no share icon also gives null; the action shows the current size as its
        // count and runs DisableLoadingLambda on click.
        visibleState.value -> viewModel.theme.resolveTheme(viewModel.requireContext()).player.icons.share?.let { icon ->
            ShareAction(
                icon = icon,
                shareCount = sizeState.value,
                onClick = DisableLoadingLambda(viewModel)
            )
        }
        else -> null
    }
}
