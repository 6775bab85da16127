/*
 * Reacts to pager UI states; only SuccessState acts, launching clip selection collection in the
 * view lifecycle scope and keeping its job on the fragment.
 */
package com.torsano.pager

import androidx.lifecycle.lifecycleScope
import app.pager.ErrorState
import app.pager.PageSettled
import app.pager.PageSettling
import app.pager.PagerBase
import app.pager.SuccessState
import kotlinx.coroutines.launch

suspend fun ClipUiStateCollector(
    state: PagerBase,
    fragment: ClipPagerFragment
) {

    when (state) {
        PageSettled.instance -> { }
        is SuccessState -> {
            // The new job is started before the previous one is cancelled
            fragment.selectionJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
                ClipSelectionCollectAction(fragment, state)
            }.also {
                // Here selectionJob still holds the old job, since the assignment happens only
                // after also returns.
                fragment.selectionJob?.cancel()
            }
        }
        is ErrorState -> { }
        PageSettling.instance -> { }
    }
}
