/*
 * Finishes the category details activity when a collected state is a LoadingState. Every other
 * state is ignored.
 */
package com.torsano.categorydetails

import com.torsano.ui.pager.clips.categorydetails.ClipCategoryDetailsActivity
import state.LoadingState
import state.StateHolder

class ActivityFinishCollector(
    private val activity: ClipCategoryDetailsActivity,
) : suspend (StateHolder) -> Unit {

    override suspend fun invoke(state: StateHolder) {
        if (state is LoadingState) {
            activity.finish()
        }
    }
}
