/*
 * Resets the cursor state that the pager analytics tracker returns for the clip, setting its index
 * to zero and its timestamp to now.
 */
package com.torsano.pager

import com.torsano.ui.pager.ClipViewModel
import app.analytics2.CursorState

class ClipScopeResetCoroutine(@JvmField val viewModel: ClipViewModel) : suspend (Boolean) -> Unit {

    override suspend fun invoke(active: Boolean) {
        var cs: CursorState = viewModel.clipPagerAnalyticsTracker.clipStateFor(viewModel.clip.id)
        cs.index = 0
        cs.timestamp = System.currentTimeMillis()
    }
}
