package com.torsano.pager

import com.torsano.ui.pager.ClipViewModel
import tracking.ClipState

class ClipScopeResetCoroutine(@JvmField val viewModel: ClipViewModel) {

    fun invokeSuspend() {
        var cs: ClipState = viewModel.analyticsTracker.clipStateFor(viewModel.clip.id)
        // Resets this clip's tracked state to index 0, stamped with the current time.
        cs.index = 0
        cs.timestamp = System.currentTimeMillis()
    }
}
