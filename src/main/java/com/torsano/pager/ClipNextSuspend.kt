/*
 * Shares a clip's link through the view model's download object, passing its one-based position
 * and scope.
 */
package com.torsano.pager

import com.torsano.domain.entities.clips.Clip
import app.pager.ClipShareViewModel

suspend fun ClipNextSuspend(
    viewModel: ClipShareViewModel,
    clip: Clip
) {

    val share = viewModel.downloadLazy.value
    val items = viewModel.itemsFlow.value
    // A clip not in the list gives -1 here, so position 0.
    val position = items.indexOf(clip) + 1
    val scope = viewModel.scope

    share.shareLink(
        clip,
        position,
        scope
    )
}
