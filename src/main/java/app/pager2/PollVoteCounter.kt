/*
 * Copies the poll's current vote counts, adds one vote to the option at the given index, or none
 * when it is null, and forwards the list.
 */
package app.pager2

import com.torsano.ui.pager.pages.PollViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class PollVoteCounter(
    private val upstream: FlowCollector<List<Int>>,
    private val pollViewModel: PollViewModel
) : FlowCollector<Int?> {

    override suspend fun emit(value: Int?) {
        val newValue = pollViewModel.options.map { it.voteCount }.toMutableList()
        if (value != null) {
            // Throws IndexOutOfBoundsException for an index outside options, including -1.
            newValue[value] += 1
        }

        upstream.emit(newValue.toList())
    }
}
