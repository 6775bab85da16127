/*
 * Shows the clip video's progress bar when visible is true, else sets it GONE so it takes no
 * layout space.
 */
package com.torsano.pager

import android.view.View

suspend fun ProgressVisibilitySuspend(
    visible: Boolean,
    viewModel: ClipFragment
) {

    if (visible) {
        viewModel.binding.storytellerClipVideo.storytellerContentProgressBar.visibility =
            View.VISIBLE
    } else {
        viewModel.binding.storytellerClipVideo.storytellerContentProgressBar.visibility =
            View.GONE
    }

}
