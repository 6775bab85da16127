/*
 * Composable that shows the fixed unfollow confirmation prompt. It draws it as white text in the
 * theme's small headline style.
 */
package com.torsano.pager

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object UnfollowDialogTextComposable {
    @Composable
    operator fun invoke() {
        Text(
            text = "Are you sure you want to unfollow?",
            color = Color.White,
            style = MaterialTheme.typography.headlineSmall
        )
    }
}
