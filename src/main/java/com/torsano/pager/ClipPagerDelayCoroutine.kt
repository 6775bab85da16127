/*
 * Waits half a second and then hides the activity's loading indicator by setting loadingVisible to
 * false.
 */
package com.torsano.pager

import com.torsano.ui.pager.ClipPagerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ClipPagerDelayCoroutine(@JvmField val activity: ClipPagerActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        activity.loadingVisible.value = false
    }
}
