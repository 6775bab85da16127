/*
 * Composable callable that renders owner.ShowUnfollowConfirmationDialogue, passing onEdit and
 * onDismiss through unchanged.
 */
package com.torsano.pager

import androidx.compose.runtime.Composable

class PagerContentRenderer(
    val owner: ClipFragment,
    val onEdit: () -> Unit,
    val onDismiss: () -> Unit,
    val flags: Int
) {
    @Composable
    operator fun invoke() {
        owner.ShowUnfollowConfirmationDialogue(onEdit, onDismiss)
    }
}
