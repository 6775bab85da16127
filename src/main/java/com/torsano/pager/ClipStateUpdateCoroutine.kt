package com.torsano.pager

import com.torsano.ui.pager.ClipViewModel

class ClipStateUpdateCoroutine(@JvmField val viewModel: ClipViewModel) {

    fun invokeSuspend(hasPages: Boolean, isRefreshing: Boolean, isLoading: Boolean) {
        // Hide on refresh, or once pages exist and loading has finished.
        if (isRefreshing || (hasPages && !isLoading)) {
            viewModel.visibilityState.setValue(false)
        }
        if (isRefreshing) {
            viewModel.tooltipState.setValue(false)
        }
        // True only when pages exist and neither a refresh nor a load is running.
        viewModel.loadingState.setValue(hasPages && !isRefreshing && !isLoading)
    }
}
