/*
 * Closes the search activity when a LoadingState arrives and ignores every other state.
 */
package com.torsano.search

import com.torsano.ui.search.SearchActivity
import state.LoadingState
import state.StateHolder

class SearchFinishHandler(
    private val activity: SearchActivity
) : suspend (StateHolder) -> Unit {

    override suspend fun invoke(event: StateHolder) {
        if (event is LoadingState) {
            activity.finish()
        }
    }
}
