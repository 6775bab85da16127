/*
 * Turns page-change events into ClipPageHolder values on the view model's events flow, pairing the
 * current index with the source scope's title, and drops all other events.
 */
package com.torsano.pager

import com.torsano.ui.pager.ClipPagerViewModel
import pagerevents.PageChangeEvent
import app.pager.ClipPageHolder
import app.pager.PagerEvent

/** Forwards page changes to the view model's event flow. */
class ClipEventCollector(
    private val viewModel: ClipPagerViewModel,
) : suspend (PagerEvent) -> Unit {
    override suspend fun invoke(state: PagerEvent) {
        when (state) {
            is PageChangeEvent -> {
                val events = viewModel.events
                // The index is read from the view model when the event is handled, not taken from
                // the event itself.
                val index = viewModel.currentIndex.value
                val collectionId = viewModel.sourceScope.title
                // emit may suspend until the events flow takes the value.
                events.emit(ClipPageHolder(index, collectionId))
            }
            else -> { }
        }
    }
}
