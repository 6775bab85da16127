package com.torsano.pager

import android.view.View

/**
 * Must run while the binding exists; a null binding throws NullPointerException here.
 */
suspend fun ProgressVisibilitySuspend(
    visible: Boolean,
    viewModel: ClipFragment
) {

    if (visible) {
        viewModel.binding!!.storytellerClipView.storytellerContentProgressBar.visibility =
            View.VISIBLE
    } else {
        viewModel.binding!!.storytellerClipView.storytellerContentProgressBar.visibility =
            View.GONE
    }

}
