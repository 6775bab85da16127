/*
 * Waits 200 ms, then loads clips with recovery. Cancelling the scope during the delay skips the
 * load, and the cast throws ClassCastException for another repository type.
 */
package com.torsano.pager

import com.torsano.ui.pager.ClipPagerViewModel
import app.clips.ClipsRepositoryImpl
import kotlinx.coroutines.CoroutineScope

class ClipPagerDelayedLoader(val viewModel: ClipPagerViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        kotlinx.coroutines.delay(timeMillis = 200L)
        (viewModel.clipPagerRef.clipsRepository as ClipsRepositoryImpl).loadClipsWithRecover()
    }
}
