package com.torsano.pager

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import pagerstate.ScopePagerBase

/** Starts a new flow job for the fragment and cancels the one it replaces. */
class FragmentJobLauncher(
    private val fragment: ClipPagerFragment,
    private val sourceFlow: ScopePagerBase,
) : suspend (Boolean) -> Unit {
    /**
     * The onCleared flag does not change what happens.
     */
    override suspend fun invoke(onCleared: Boolean) {
        // The new job starts before the old one is cancelled, so both may briefly run.
        val newJob =
            fragment.lifecycleScope.launch(
                block = ClipInfoUpdater(fragment, sourceFlow, null),
            )
        val oldJob = fragment.flowJobs
        if (oldJob != null) {
            oldJob.cancel()
        }
        fragment.flowJobs = newJob
    }
}
