/*
 * Maps the paging flags onto the view model's visibility, tooltip and loading states, and a
 * refresh hides both visibility and tooltip.
 */
package com.torsano.pager

import com.torsano.ui.pager.ClipViewModel

class ClipStateUpdateCoroutine(@JvmField val viewModel: ClipViewModel) : suspend (Boolean, Boolean, Boolean) -> Unit {

    override suspend fun invoke(hasPages: Boolean, isRefreshing: Boolean, isLoading: Boolean) {
        if (isRefreshing || (hasPages && !isLoading)) {
            viewModel.visibilityState.value = false
        }
        if (isRefreshing) {
            viewModel.tooltipState.value = false
        }
        // For example, pages present and nothing refreshing or loading sets true.
        viewModel.loadingState.value = hasPages && !isRefreshing && !isLoading
    }
}
