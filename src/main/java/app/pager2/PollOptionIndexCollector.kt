/*
 * Turns each emitted option id into its position in the poll's options and forwards it; an unknown
 * id forwards -1.
 */
package app.pager2

import com.torsano.ui.pager.pages.PollViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class PollOptionIndexCollector(
    private val upstream: FlowCollector<Int>,
    private val pollViewModel: PollViewModel
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val index = pollViewModel.options.indexOfFirst { it.id == value }
        upstream.emit(index)
    }
}
